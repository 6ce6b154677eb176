/*
 * Request extending BaseRequest that names an app by ID along with its start URL; both strings are
 * stored exactly as given and are null until set.
 */
package com.welrator.coband.net.bean;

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
