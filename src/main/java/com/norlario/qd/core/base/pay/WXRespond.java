/*
 * Read-only holder of the signed WeChat pay order fields the client passes on unchanged.
 */
package com.norlario.qd.core.base.pay;

/**
 * WeChat pay order as the backend returns it (JSON parsed in WXPayUtil), copied into a PayReq.
 */
public class WXRespond {

    private String appId;
    private String partnerId;
    private String nonceStr;
    /**
     * The pay order's package field.
     */
    private String packageValue;
    private String prepayId;
    private String sign;
    /**
     * Kept as a string, exactly as the signature covers it.
     */
    private String timeStamp;

    /**
     * There are no setters, so only JSON parsing fills these fields. A key missing from the reply
     * leaves its getter returning null.
     */
    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
