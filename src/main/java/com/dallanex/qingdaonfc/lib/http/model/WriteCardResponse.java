/*
 * Result of a card write request: return code, memo, card number, system time and MAC2, each a
 * String with a plain getter and setter.
 */
package com.dallanex.qingdaonfc.lib.http.model;

public class WriteCardResponse {
    /**
     * Has no default value, so getRetCode returns null until it is set, unlike WriteOKResponse
     * where it starts as an empty string.
     */
    private String retCode;//返回码
    private String memo;// 说明
    private String cardId;//卡编号
    private String sysDateTime;//系统时间
    private String mac2;

    public String getMac2() {
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSysDateTime() {
        return sysDateTime;
    }

    public void setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
