/*
 * Describes one group of entries as a mutable bean: an integer content type, a list of MenuTab
 * links, a name, a picture URL string, an integer more flag and one extra MenuTab. Nothing here
 * checks or interprets the two int fields; it only stores and returns them.
 */
package com.welrator.coband.home.moreapp.entity;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class ModuleList {

    /**
     * Unset ints read as 0, while the list, both strings and moreInfo read as null.
     */
    private int contentType;
    private List<MenuTab> linkList;
    private String moduleName;
    private String modulePicUrl;
    private int moreFlag;
    private MenuTab moreInfo;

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

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModulePicUrl() {
        return modulePicUrl;
    }

    public void setModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

    public int getMoreFlag() {
        return moreFlag;
    }

    public void setMoreFlag(int moreFlag) {
        this.moreFlag = moreFlag;
    }

    public MenuTab getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MenuTab moreInfo) {
        this.moreInfo = moreInfo;
    }
}
