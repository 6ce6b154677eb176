/*
 * Plain holder for card data read while binding a card: face number, card id, city code and card
 * type, all strings. The no-argument constructor leaves them null for the setters to fill.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

/**
 * 绑卡时读出的卡片信息：卡面号、卡号、城市代码、卡类型。
 */
public class InvoiceBindCardApduResponse implements ApduResponse {

    private String cardView;
    private String cardId;
    private String cityCode;
    private String cardType;

    public InvoiceBindCardApduResponse() {
    }

    /**
     * Argument order is cardView, cardId, cityCode, cardType; swapping two of these strings still
     * compiles without error.
     */
    public InvoiceBindCardApduResponse(String cardView, String cardId, String cityCode, String cardType) {
        this.cardView = cardView;
        this.cardId = cardId;
        this.cityCode = cityCode;
        this.cardType = cardType;
    }

    public String getCardView() {
        return cardView;
    }

    public void setCardView(String cardView) {
        this.cardView = cardView;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
