/*
 * Request body that adds an app id and a share id to what BaseRequest carries. Both are plain
 * Strings that stay null until a caller sets them.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the activity share link query.
 */
public class ActiveShareBody extends BaseRequest {

    private String appId;
    private String shareId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
