/*
 * Extends BaseRequest with two String fields, appId and appStartUrl, held through plain accessors.
 * Nothing from BaseRequest is overridden here, and both fields stay null until set.
 */
package com.norlario.qd.module.social.bean;

import com.norlario.qd.core.base.BaseRequest;

public class EleCardRequest extends BaseRequest {
    private String appId;
    private String appStartUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppStartUrl() {
        return appStartUrl;
    }

    public void setAppStartUrl(String appStartUrl) {
        this.appStartUrl = appStartUrl;
    }

}
