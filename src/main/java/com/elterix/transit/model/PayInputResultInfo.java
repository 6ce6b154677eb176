/*
 * A plain mutable holder for four strings: app code, verify id, auth code and auth data. Each has
 * a getter and setter with no checks, and all start as null until set.
 */
package com.elterix.transit.model;

public class PayInputResultInfo {
    private String appCode;
    private String verifyId;
    private String authCode;
    private String authData;

    public String getAppCode() {
        return appCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthData() {
        return authData;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
