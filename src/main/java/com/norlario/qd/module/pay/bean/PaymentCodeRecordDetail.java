/*
 * Holds one card's id, number and bank name, the same three strings BankCardListResult names
 * bankCardId, bankCardNo and bankName.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A card in the pay-code card query.
 */
public class PaymentCodeRecordDetail implements Serializable {

    private String bankCardId;
    private String bankCardNo;
    private String bankName;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
