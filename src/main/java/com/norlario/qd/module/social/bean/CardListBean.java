/*
 * Serializable holder for one module name, its MenuTab links and a sub-module list, each with a
 * plain getter and setter.
 */
package com.norlario.qd.module.social.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.io.Serializable;
import java.util.List;

public class CardListBean implements Serializable {

    private String moduleName;
    private List<MenuTab> linkList;
    /**
     * Declared as List<?>, so any list can be set, but its elements come back only as Object and
     * callers must cast them.
     */
    private List<?> subModuleList;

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

    public List<?> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<?> subModuleList) {
        this.subModuleList = subModuleList;
    }
}
