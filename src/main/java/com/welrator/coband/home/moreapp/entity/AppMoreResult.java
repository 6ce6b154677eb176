/*
 * Holds two flat lists of MenuTab entries plus a list of ModuleList groups (each carrying its own
 * MenuTab links) as a plain bean with getters and setters.
 */
package com.welrator.coband.home.moreapp.entity;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class AppMoreResult {

    /**
     * Fields are package-private and start null; getters hand back the stored list itself, so
     * callers share one instance.
     */
    List<MenuTab> iconList;
    List<MenuTab> latestList;
    List<ModuleList> moduleList;

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<MenuTab> getLatestList() {
        return latestList;
    }

    public void setLatestList(List<MenuTab> latestList) {
        this.latestList = latestList;
    }

    public List<ModuleList> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleList> moduleList) {
        this.moduleList = moduleList;
    }
}
