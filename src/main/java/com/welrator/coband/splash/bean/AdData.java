/*
 * Holds one splash ad from the ad list response: SplashActivity shows imgUrl, counts down showTime
 * seconds (its own default when not positive) and forwards menuTab when the image is tapped.
 */
package com.welrator.coband.splash.bean;

import com.norlario.qd.core.bean.MenuTab;

/**
 * 启动页广告：图片、展示秒数，以及点击后跳转的应用。
 */
public class AdData {

    private String imgUrl;
    private int showTime;
    private MenuTab menuTab;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public MenuTab getMenuTab() {
        return menuTab;
    }

    public void setMenuTab(MenuTab menuTab) {
        this.menuTab = menuTab;
    }
}
