/*
 * Adds one card number to the BaseRequest fields; nothing else is added.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Card number whose bank is checked.
 */
public class CheckBankRequest extends BaseRequest {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
