/*
 * Plain holder for one bank's display data: short code, name, card face and two logos, with no
 * logic beyond getters and setters.
 */
package com.norlario.qd.module.pay.bean;

public class BankInfo {
    private String cardBankNo;          // 银行简码
    private String cardBankName;        // 银行名称
    /**
     * Card face and both logos are kept as strings, and nothing here checks their form or whether
     * they are set, so each may be null.
     */
    private String cardFace;            // 银行卡面
    private String logo;                // Logo
    private String logoWhite; // 白色Logo

    public String getCardBankNo() {
        return cardBankNo;
    }

    public void setCardBankNo(String cardBankNo) {
        this.cardBankNo = cardBankNo;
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
