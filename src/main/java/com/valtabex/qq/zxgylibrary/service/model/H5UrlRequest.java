/*
 * Carries an app id and a start url on top of BaseRequest; both are plain strings stored as set,
 * with no checks or defaults.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import com.norlario.qd.core.base.BaseRequest;

public class H5UrlRequest extends BaseRequest {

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
