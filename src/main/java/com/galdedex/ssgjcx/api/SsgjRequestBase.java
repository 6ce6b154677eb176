package com.galdedex.ssgjcx.api;

import com.norlario.qd.core.base.AppInfo;

/**
 * Common fields of every bus-route request body: the user (sent both as userId and userid),
 * the access token and the app's version info.
 */
public class SsgjRequestBase {

    private String userId;
    private String userid;
    private String accessToken;
    private AppInfo appInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
