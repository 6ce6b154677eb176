/*
 * Response bean holding an agreement's protocol id and its signing date-time, both kept as
 * unparsed strings with no checks.
 */
package com.norlario.qd.module.pay.bean;

/**
 * 协议ID
 */
public class PaylessOpenResponse {
    private String protocolId;      // 协议id
    private String signDate;        // 协议签订日期时间

    public String getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }
}
