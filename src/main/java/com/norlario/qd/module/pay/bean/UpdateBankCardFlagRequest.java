/*
 * Request built on BaseRequest that carries one bank card id string.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class UpdateBankCardFlagRequest extends BaseRequest {

    private String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
