/*
 * Holds two lists of MenuTab entries for the pay module, one primary banner list and one
 * secondary.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class PayBannerBean {
    /**
     * Package-private fields with no initial value, so either getter returns null until its setter
     * runs.
     */
    List<MenuTab> primaryBannerList;
    List<MenuTab> secondaryBannerList;

    public List<MenuTab> getPrimaryBannerList() {
        return primaryBannerList;
    }

    public void setPrimaryBannerList(List<MenuTab> primaryBannerList) {
        this.primaryBannerList = primaryBannerList;
    }

    public List<MenuTab> getSecondaryBannerList() {
        return secondaryBannerList;
    }

    public void setSecondaryBannerList(List<MenuTab> secondaryBannerList) {
        this.secondaryBannerList = secondaryBannerList;
    }
}
