/*
 * Plain holder for two banner lists of different element types and a title description string. It
 * has only getters and setters, and any field the producer leaves unset stays null.
 */
package com.welrator.coband.cardbag.bean;

import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class RightsCenterResult {
    private List<HomeGridProjectBean> bannerList1;
    private List<MenuTab> bannerList2;
    private String titleDesc;

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public List<HomeGridProjectBean> getBannerList1() {
        return bannerList1;
    }

    public void setBannerList1(List<HomeGridProjectBean> bannerList1) {
        this.bannerList1 = bannerList1;
    }

    public List<MenuTab> getBannerList2() {
        return bannerList2;
    }

    public void setBannerList2(List<MenuTab> bannerList2) {
        this.bannerList2 = bannerList2;
    }
}
