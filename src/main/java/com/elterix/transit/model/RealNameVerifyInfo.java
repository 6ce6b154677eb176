/*
 * Carries a real-name verification reply: a code, a message, a passed flag kept as a string, and a
 * failure reason and parameters. Gson reads the last two from the fail_reason and fail_params
 * keys; the other three use their field names. No method here interprets the values.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class RealNameVerifyInfo {
    private String code;
    private String msg;
    private String passed;
    @SerializedName("fail_reason")
    private String failReason;
    @SerializedName("fail_params")
    private String failParams;


    public String getCode() {
        return code;
    }

    public String getFailParams() {
        return failParams;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getMsg() {
        return msg;
    }

    public String getPassed() {
        return passed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFailParams(String failParams) {
        this.failParams = failParams;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }
}
