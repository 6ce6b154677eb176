/*
 * Holds one home page module as read from the server: a type string that selects how it is drawn,
 * a sorting rank, an optional module title, and the lists that feed it (ad entries, icons, article
 * categories). compareTo orders modules by rank, so sorting a list puts them in display order.
 */
package com.welrator.coband.home.medical.bean;

import android.support.annotation.NonNull;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class MedicalHomeBean implements Comparable<MedicalHomeBean> {

    /**
     * These strings are the type values the home list expects. The adapter hashes them to get view
     * types.
     */
    public final static String MEDICAL_TYPE_0 = "banner";
    public final static String MEDICAL_TYPE_1 = "appAd1";
    public final static String MEDICAL_TYPE_2 = "appAd2";
    public final static String MEDICAL_TYPE_3 = "info";

    private String type;
    /**
     * The display rank; a smaller value sorts earlier.
     */
    private int sorting;
    private String moduleName;
    /**
     * Stored as an int flag rather than a boolean, so whether a title is shown is decided by
     * whichever code reads this value.
     */
    private int haveModuleName;
    private List<MenuTab> adVoList;
    private List<MenuTab> iconList;
    private List<ArticleTypeBean> articleTypeVoList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getHaveModuleName() {
        return haveModuleName;
    }

    public void setHaveModuleName(int haveModuleName) {
        this.haveModuleName = haveModuleName;
    }

    public List<MenuTab> getAdVoList() {
        return adVoList;
    }

    public void setAdVoList(List<MenuTab> adVoList) {
        this.adVoList = adVoList;
    }

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<ArticleTypeBean> getArticleTypeVoList() {
        return articleTypeVoList;
    }

    public void setArticleTypeVoList(List<ArticleTypeBean> articleTypeVoList) {
        this.articleTypeVoList = articleTypeVoList;
    }

    @Override
    public int compareTo(@NonNull MedicalHomeBean o) {
        // Sorts in ascending order of rank. For example, 3 against 5 gives -2, so the module with
        // rank 3 comes first. Equal ranks give 0.
        return sorting - o.getSorting();
    }
}
