/*
 * One section of the multi-type list. type picks the provider that draws it, and the lists carry
 * ad or banner tabs, icon tabs, or articles. Beans order by sorting in ascending order, so sorting
 * a list of sections puts lower values first.
 */
package com.welrator.coband.cyl;

import android.support.annotation.NonNull;

import com.welrator.coband.home.medical.bean.ArticleBean;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class CYLBean implements Comparable<CYLBean> {
    /**
     * Type strings that CYLAdapter compares by hashCode; for example, a bean typed "ad" goes to
     * CYLAdView and one typed "ad2" goes to CYLAd2View.
     */
    public static final String DATA_TYPE_0 = "banner";
    public static final String DATA_TYPE_1 = "icon";
    public static final String DATA_TYPE_2 = "ad";
    public static final String DATA_TYPE_3 = "info";
    public static final String DATA_TYPE_4 = "ad2";
    public static final String DATA_TYPE_5 = "qnwmh";

    /**
     * Must be set before the bean reaches CYLAdapter, whose getViewType hashes it.
     */
    private String type;
    private String moduleName;
    private int haveModuleName;
    /**
     * Read by the banner and ad providers as carousel images and click targets.
     */
    private List<MenuTab> adVoList;//广告
    /**
     * Read by CYLAppView to fill the four-column grid.
     */
    private List<MenuTab> iconList;//icon
    private List<ArticleBean> articleVoList;//资讯
    private List<ArticleBean> civilizationVoList;
    private int sorting;

    public List<ArticleBean> getCivilizationVoList() {
        return civilizationVoList;
    }

    public void setCivilizationVoList(List<ArticleBean> civilizationVoList) {
        this.civilizationVoList = civilizationVoList;
    }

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

    public List<ArticleBean> getArticleVoList() {
        return articleVoList;
    }

    public void setArticleVoList(List<ArticleBean> articleVoList) {
        this.articleVoList = articleVoList;
    }

    /**
     * Ascending by sorting: 2 against 5 gives -3, so the bean with 2 comes first. Equal values
     * give 0, which leaves their order to the sort.
     */
    @Override
    public int compareTo(@NonNull CYLBean o) {
        return getSorting() - o.getSorting();
    }
}
