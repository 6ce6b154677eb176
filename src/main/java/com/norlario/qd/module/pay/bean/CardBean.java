/*
 * Carries one wallet card from queryCardList. WalletModule reads only bindMedium: unbindCard sends
 * it as the card to unbind, and dealRequest sends it as cardNo for recharge and withdraw. The art
 * URLs are kept for display.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A card bound to the wallet: card number (bindMedium), bank name and art URLs.
 */
public class CardBean implements Serializable {

    /**
     * Sent as the card number, so a card with a null bindMedium produces a request with a null
     * card number.
     */
    private String bindMedium;
    private String cardBankName;
    private String cardFace;
    private String logo;
    private String logoWhite;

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

    public String getCardFace() {
        return cardFace;
    }

    public void setCardFace(String cardFace) {
        this.cardFace = cardFace;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoWhite() {
        return logoWhite;
    }

    public void setLogoWhite(String logoWhite) {
        this.logoWhite = logoWhite;
    }
}
