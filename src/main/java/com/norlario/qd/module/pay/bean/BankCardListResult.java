/*
 * Holds one card entry as returned by bankCardList, with its id, masked or plain number as
 * received, type, bank name and artwork URLs. The fields are filled by deserialisation or setters;
 * nothing is computed here.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A UnionPay card of the payment centre. bindType 1 is the wallet card, 2 a bank card.
 */
public class BankCardListResult implements Serializable {

    /**
     * The id that the pay-code calls send back, for example to qrCodeApply, updateBankCardFlag or
     * bankCardUnBand.
     */
    private String bankCardId;
    private String bankCardNo;
    private String bankCardType;
    private String bankName;
    private String bgdColorUrl;
    /**
     * A primitive, so it reads 0 until set and is never null; code testing for 1 or 2 must treat 0
     * as neither.
     */
    private int bindType;
    private String logoListUrl;
    /**
     * logoListUrl and logoPayUrl are two separate image URLs; a screen picks one by field, with no
     * fallback between them.
     */
    private String logoPayUrl;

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

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBgdColorUrl() {
        return bgdColorUrl;
    }

    public void setBgdColorUrl(String bgdColorUrl) {
        this.bgdColorUrl = bgdColorUrl;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getLogoListUrl() {
        return logoListUrl;
    }

    public void setLogoListUrl(String logoListUrl) {
        this.logoListUrl = logoListUrl;
    }

    public String getLogoPayUrl() {
        return logoPayUrl;
    }

    public void setLogoPayUrl(String logoPayUrl) {
        this.logoPayUrl = logoPayUrl;
    }
}
