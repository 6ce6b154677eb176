/*
 * Top-level smart-education data: three separate MenuTab banner lists, a module list and a single
 * organisation entry. Every field is null until set.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SmartEduResult {

    private List<MenuTab> bannerList;
    /**
     * The three banner lists are stored and returned separately, and nothing here merges them.
     */
    private List<MenuTab> bannerList2;
    private List<MenuTab> bannerList3;
    private List<SmartEduItemBean> moduleList;
    /**
     * Uses the same type as the module entries, but holds one item rather than a list.
     */
    private SmartEduItemBean orgInfo;

    public List<MenuTab> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MenuTab> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SmartEduItemBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<SmartEduItemBean> moduleList) {
        this.moduleList = moduleList;
    }

    public SmartEduItemBean getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(SmartEduItemBean orgInfo) {
        this.orgInfo = orgInfo;
    }

    public List<MenuTab> getBannerList2() {
        return bannerList2;
    }

    public void setBannerList2(List<MenuTab> bannerList2) {
        this.bannerList2 = bannerList2;
    }

    public List<MenuTab> getBannerList3() {
        return bannerList3;
    }

    public void setBannerList3(List<MenuTab> bannerList3) {
        this.bannerList3 = bannerList3;
    }
}
