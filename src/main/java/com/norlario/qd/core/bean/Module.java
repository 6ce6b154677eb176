/*
 * Serializable node of the home page tree: a named module that holds app links directly and holds
 * further groups in its sub-modules.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the home page payload (HomeResponse.moduleList): its apps, and its sub-modules
 * with their own apps. Without this class the list would resolve to java.lang.Module.
 */
public class Module implements Serializable {

    private String moduleName;
    /**
     * Apps shown directly in the module. Null when the reply omits them, so callers must check
     * before iterating.
     */
    private List<MenuTab> linkList;
    /**
     * Nested groups, each with their own apps. Null when absent.
     */
    private List<SubModule> subModuleList;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }

    public List<SubModule> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<SubModule> subModuleList) {
        this.subModuleList = subModuleList;
    }
}
