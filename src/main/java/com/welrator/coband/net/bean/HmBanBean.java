/*
 * Describes one launchable app entry: a display name and icon URL, three integer flags, a start
 * URL, an app ID, and a separate target page string for each of H5, iOS and Android. The accessors
 * are independent and can be called in any order. No field is derived from another, so each
 * per-platform page must be set on its own. The integer flags read as 0 whenever they are never
 * set.
 */
package com.welrator.coband.net.bean;

public class HmBanBean {

    private String appName;
    private String appIconUrl;
    /**
     * These three flags are plain ints with no codes defined in this class, and 0 is also what an
     * unset flag reads as, so it cannot be told apart from an explicit 0.
     */
    private int flagLogin;
    private int flagRequest;
    private int flagGoType;
    /**
     * The start URL is held apart from the three per-platform pages below, and nothing in this
     * class links or falls back between them.
     */
    private String appStartUrl;
    /*根据不同的操作系统(应用方面)存储相应的页面连接数据*/
    private String h5Gopage;
    private String iosGopage;
    private String androidGopage;

    /**
     * The app ID is independent of appName, and neither one is checked for null or uniqueness.
     */
    private String appId;

    public String getAndroidGopage() {
        return androidGopage;
    }

    public void setAndroidGopage(String androidGopage) {
        this.androidGopage = androidGopage;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppStartUrl() {
        return appStartUrl;
    }

    public void setAppStartUrl(String appStartUrl) {
        this.appStartUrl = appStartUrl;
    }

    public int getFlagGoType() {
        return flagGoType;
    }

    public void setFlagGoType(int flagGoType) {
        this.flagGoType = flagGoType;
    }

    public int getFlagLogin() {
        return flagLogin;
    }

    public void setFlagLogin(int flagLogin) {
        this.flagLogin = flagLogin;
    }

    public int getFlagRequest() {
        return flagRequest;
    }

    public void setFlagRequest(int flagRequest) {
        this.flagRequest = flagRequest;
    }

    public String getH5Gopage() {
        return h5Gopage;
    }

    public void setH5Gopage(String h5Gopage) {
        this.h5Gopage = h5Gopage;
    }

    public String getIosGopage() {
        return iosGopage;
    }

    public void setIosGopage(String iosGopage) {
        this.iosGopage = iosGopage;
    }
}
