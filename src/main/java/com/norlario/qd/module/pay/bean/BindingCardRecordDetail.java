/*
 * Holds one card's bindMedium and bank name, the same pair CardBean carries without its card-face
 * and logo URLs.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A card in the wallet binding query.
 */
public class BindingCardRecordDetail implements Serializable {

    private String bindMedium;
    private String cardBankName;

    public String getBindMedium() {
        return bindMedium;
    }

    public void setBindMedium(String bindMedium) {
        this.bindMedium = bindMedium;
    }

    public String getCardBankName() {
        return cardBankName;
    }

    public void setCardBankName(String cardBankName) {
        this.cardBankName = cardBankName;
    }
}
