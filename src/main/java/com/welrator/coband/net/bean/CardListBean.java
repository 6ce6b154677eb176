/*
 * Serializable holder pairing a module name with a list of MenuTab links and an untyped sub-module
 * list; each field has a plain getter and setter that store and return the reference as given.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.io.Serializable;
import java.util.List;

public class CardListBean implements Serializable {
    private List<MenuTab> linkList;
    private String moduleName;

    /**
     * The wildcard type lets the setter take a list of any element type, so readers get elements
     * only as Object and must cast them.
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
