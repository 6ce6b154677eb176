/*
 * Request body for customising the personal-rights statement, combining an AppInfo created at
 * construction with three String fields the caller fills.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

/**
 * 个人权益单定制参数: aae005 电话, aae006 地址, aae007 邮编
 */
public class EquityApplyBody implements Serializable {

    /**
     * Created eagerly, so a fresh body always holds a non-null AppInfo unless setAppInfo is later
     * passed null; its contents come from AppInfo's own constructor.
     */
    private AppInfo appInfo = new AppInfo();
    private String aae005;
    private String aae006;
    private String aae007;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    public String getAae007() {
        return aae007;
    }

    public void setAae007(String aae007) {
        this.aae007 = aae007;
    }
}
