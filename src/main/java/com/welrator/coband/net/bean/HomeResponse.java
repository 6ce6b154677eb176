/*
 * Home-page response grouping banner entries, module entries and icon entries; banners and icons
 * share the MenuTab type while modules use Module. Each list stays null until set, and the getters
 * hand back the stored references.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class HomeResponse {
    private  List<MenuTab>  bannerList;// 首页banner列表
    private List<Module> moduleList;//模块列表
    private List<MenuTab>  iconList;//图标列表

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
