/*
 * Request bean extending BaseRequest that pairs the requested pay-code state with the pay
 * password.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Opens (1) or pauses (0) the pay code, checked by the pay password.
 */
public class UpdateQrFlagRequest extends BaseRequest {

    private String payPwd;
    /**
     * Kept as a string, "1" or "0" per the class comment, with no check of the value here.
     */
    private String qrFlag;

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getQrFlag() {
        return qrFlag;
    }

    public void setQrFlag(String qrFlag) {
        this.qrFlag = qrFlag;
    }
}
