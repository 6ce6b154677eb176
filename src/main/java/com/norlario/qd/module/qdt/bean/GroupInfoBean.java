/*
 * Holds a module name, a list of sub-modules of unspecified element type and a list of MenuTab
 * links.
 */
package com.norlario.qd.module.qdt.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean implements Serializable {
    private String moduleName;
    /**
     * List<?> accepts a list of any element type but lets callers read elements only as Object, so
     * each one must be cast, and a wrong cast fails where it is used, not in setSubModuleList.
     */
    private List<?> subModuleList;
    private List<MenuTab> linkList;


	public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<?> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<?> subModuleList) {
        this.subModuleList = subModuleList;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }
 
}
