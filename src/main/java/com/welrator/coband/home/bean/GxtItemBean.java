/*
 * One module entry: a name, a content type, a list of MenuTab links and a single "more" entry.
 * Because it is a MultiItemEntity whose getItemType returns contentType, a multi-type adapter
 * chooses this item's layout from that field.
 */
package com.welrator.coband.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GxtItemBean implements MultiItemEntity {

    /**
     * View-type values to compare with contentType. Other values can still be stored, because
     * nothing here checks them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;


    private String moduleName;
    private int contentType;
    private List<MenuTab> linkList;
    private MenuTab moreInfo;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }

    public MenuTab getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MenuTab moreInfo) {
        this.moreInfo = moreInfo;
    }

    @Override
    public int getItemType() {
        return contentType;
    }
}
