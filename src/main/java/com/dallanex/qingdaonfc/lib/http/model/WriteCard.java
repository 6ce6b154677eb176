/*
 * Holds the values for one card write: balance, card identifiers, transaction and order numbers,
 * device identifier, amount, write time, an APDU command, card model, expiry and the ats field.
 * Each value is a String kept as given, with no parsing or checks, and read or replaced through
 * its own getter and setter pair. Anything BaseInfo declares comes along through inheritance, and
 * the class can be serialized.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

public class WriteCard extends BaseInfo implements Serializable {
    /**
     * Amounts such as yue and money stay Strings, so the unit and number format are whatever the
     * caller supplies.
     */
    private String yue;//余额
    private String CardId;
    private String tradeId;//业务交易号
    /**
     * 业务交易类型
     */
    private String txnType;
    /**
     * 订单号
     */
    private String orderId;
    private String calling;
    /**
     * 硬件唯一编号
     */
    private String imei;
    /**
     * 充值金额
     */
    private String money;
    private String CardSeq;
    /**
     * 写卡请求日期时间
     */
    private String writeTime;
    /**
     * APDU指令
     */
    private String apdu;
    private String cardKind;//卡片型号
    /**
     * Stored as a plain string, and no date format is enforced here.
     */
    private String endDate;//卡片有效期
    private String ats;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getCardId() {
        return CardId;
    }

    /**
     * The parameter differs from the field CardId only by case, so the bare name on the left
     * refers to the field. The same holds for setCardSeq.
     */
    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCalling() {
        return calling;
    }

    public void setCalling(String calling) {
        this.calling = calling;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCardSeq() {
        return CardSeq;
    }

    public void setCardSeq(String cardSeq) {
        CardSeq = cardSeq;
    }

    public String getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(String writeTime) {
        this.writeTime = writeTime;
    }

    public String getApdu() {
        return apdu;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

    public String getCardKind() {
        return cardKind;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAts() {
        return ats;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }
}
