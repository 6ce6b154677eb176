/*
 * Holds a module name, a picture URL and a list of MenuTab links as a serializable bean.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;
import java.util.List;

public class SubModule implements Serializable {

    private String moduleName;
    private String modulePicUrl;
    private List<MenuTab> linkList;

    /**
     * Accessors are named subModuleName and subModulePicUrl while the fields are moduleName and
     * modulePicUrl, so getter-based mapping sees the former names.
     */
    public String getSubModuleName() {
        return moduleName;
    }

    public void setSubModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSubModulePicUrl() {
        return modulePicUrl;
    }

    public void setSubModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }
}
