/*
 * Groups a banner list with a list of GxtItemBean modules. Both are null until they are set,
 * because there are no defaults.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GxtResult {
    private List<MenuTab> bannerList;
    private List<GxtItemBean> moduleList;

    public List<MenuTab> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MenuTab> bannerList) {
        this.bannerList = bannerList;
    }

    public List<GxtItemBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<GxtItemBean> moduleList) {
        this.moduleList = moduleList;
    }
}
