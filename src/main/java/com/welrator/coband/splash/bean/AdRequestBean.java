/*
 * Body of the ad list request, carrying only the ad position string that SplashActivity sets.
 */
package com.welrator.coband.splash.bean;

/**
 * 广告查询请求：position 为广告位（启动页为 "1"）。
 */
public class AdRequestBean {

    private String position;

    public AdRequestBean() {
    }

    public AdRequestBean(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
