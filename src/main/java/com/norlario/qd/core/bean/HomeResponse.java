/*
 * Home page payload: banner and icon entries as MenuTab objects, plus a list of Module sections.
 * Every list stays null until set, so callers need a null check before iterating.
 */
package com.norlario.qd.core.bean;

import java.util.List;

public class HomeResponse {
    private List<MenuTab> bannerList;
    private List<MenuTab> iconList;
    private List<Module> moduleList;

    public List<MenuTab> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MenuTab> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }

}
