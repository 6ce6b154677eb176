/*
 * Request bean extending BaseRequest that carries only the SMS code confirming the cancellation.
 * smsCode stays null until it is set.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Terminating password-free pay, with the SMS code.
 */
public class UnSignWalletPayRequest extends BaseRequest {

    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
