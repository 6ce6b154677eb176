/*
 * Request bean for applying to bind a bank card, holding the bank short code, a front-end redirect
 * address and a bind type on top of BaseRequest.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class BankCardApplyRequest extends BaseRequest{
    private String channelCode;             // 银行简码
    private String frontUrl;                // 前台跳转地址
    /**
     * Primitive int, so an unset bind type reads as 0 rather than null.
     */
    private int bindType;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
