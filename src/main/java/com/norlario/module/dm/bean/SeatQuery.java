/*
 * Request body for getSeatToken, which returns the token as a string. It holds the project and
 * performance ids, a request id and a callback URL.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 选座 token 请求参数
 */
public class SeatQuery implements Serializable {

    private String projectId;
    private String performId;
    /**
     * No value is generated here; requestId and callbackUrl stay null unless the caller sets them.
     */
    private String requestId;
    private String callbackUrl;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPerformId() {
        return performId;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
