/*
 * Holds the two lists of the life page reply, banner entries as MenuTab items and module entries
 * as Module items, each stored and returned by plain accessors with no null checks.
 */
package com.welrator.coband.life;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class LifeResponse {

    private List<MenuTab> bannerList;

    private List<com.welrator.coband.net.bean.Module> moduleList;

    public List<MenuTab> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MenuTab> bannerList) {
        this.bannerList = bannerList;
    }

    public List<com.welrator.coband.net.bean.Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<com.welrator.coband.net.bean.Module> moduleList) {
        this.moduleList = moduleList;
    }
}
