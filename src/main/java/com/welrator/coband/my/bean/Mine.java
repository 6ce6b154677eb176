/*
 * Plain data holder for the "mine" page: a carbon value kept as a String, two icon lists, a banner
 * list and an unread flag. It holds no logic, and the three lists are stored and returned by
 * reference, so callers share them.
 */
package com.welrator.coband.my.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class Mine {
    private String carbon; //碳币
    /**
     * All three lists use MenuTab; only the field they sit in tells them apart.
     */
    private List<MenuTab> iconList1;
    private List<MenuTab> iconList2;
    private List<MenuTab> bannerList;
    private int unreadFlag; //是否有未读

    public String getCarbon() {
        return carbon;
    }

    public void setCarbon(String carbon) {
        this.carbon = carbon;
    }

    public int getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(int unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public List<MenuTab> getIconList1() {
        return iconList1;
    }

    public void setIconList1(List<MenuTab> iconList1) {
        this.iconList1 = iconList1;
    }

    public List<MenuTab> getIconList2() {
        return iconList2;
    }

    public void setIconList2(List<MenuTab> iconList2) {
        this.iconList2 = iconList2;
    }

    public List<MenuTab> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MenuTab> bannerList) {
        this.bannerList = bannerList;
    }
}
