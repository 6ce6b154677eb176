/*
 * Request object that adds one appName field, the name to search for, to BaseRequest.
 */
package com.welrator.coband.home.search.bean;

import com.norlario.qd.core.base.BaseRequest;

public class SearchAppRequest extends BaseRequest {
    String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
