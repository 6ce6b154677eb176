/*
 * Carries the fields of request 2062 for one card operation: city and operator, deposit, card id
 * and the two card type codes, amount and balance before, card counter, message and transaction
 * date and time, card validity date, posId, card version, tac and an order number. Every value is
 * held as a String, so the formatting and padding of amounts and dates is up to whoever fills the
 * object. It can be built empty and filled through setters, or built through the fifteen-argument
 * constructor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class ZSCRequest2062 implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * cityCode and operId are not constructor parameters, so they must be set through their
     * setters after either constructor.
     */
    private String cityCode;
    private String operId;
    private String deposit;
    private String cardId;
    private String cardMType;
    private String cardSType;
    /**
     * Amount and balance before are held as text, with no parsing or range check here.
     */
    private String txnAmt;
    private String befBalance;
    private String cardCnt;
    private String messageDateTime;
    private String txnDate;
    private String txnTime;
    private String cardValDate;
    private String posId;
    private String cardVerNo;
    private String tac;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardMType() {
        return cardMType;
    }

    public void setCardMType(String cardMType) {
        this.cardMType = cardMType;
    }

    public String getCardSType() {
        return cardSType;
    }

    public void setCardSType(String cardSType) {
        this.cardSType = cardSType;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getBefBalance() {
        return befBalance;
    }

    public void setBefBalance(String befBalance) {
        this.befBalance = befBalance;
    }

    public String getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(String cardCnt) {
        this.cardCnt = cardCnt;
    }

    public String getMessageDateTime() {
        return messageDateTime;
    }

    public void setMessageDateTime(String messageDateTime) {
        this.messageDateTime = messageDateTime;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getCardValDate() {
        return cardValDate;
    }

    public void setCardValDate(String cardValDate) {
        this.cardValDate = cardValDate;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getCardVerNo() {
        return cardVerNo;
    }

    public void setCardVerNo(String cardVerNo) {
        this.cardVerNo = cardVerNo;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    /**
     * Leaves every field null, so each value has to be set one by one.
     */
    public ZSCRequest2062() {
    }

    /**
     * All fifteen parameters are Strings, so their order is the only guard. Swapping txnDate and
     * txnTime, for example, still compiles but stores each value in the other field. cityCode and
     * operId remain null after this constructor.
     */
    public ZSCRequest2062(String deposit, String cardId, String cardMType, String cardSType, String txnAmt, String befBalance
            , String cardCnt, String messageDateTime, String txnDate, String txnTime, String cardValDate,
                          String posId, String cardVerNo, String tac, String orderNo) {
        this.deposit = deposit;
        this.cardId = cardId;
        this.cardMType = cardMType;
        this.cardSType = cardSType;
        this.txnAmt = txnAmt;
        this.befBalance = befBalance;
        this.cardCnt = cardCnt;
        this.messageDateTime = messageDateTime;
        this.txnDate = txnDate;
        this.txnTime = txnTime;
        this.cardValDate = cardValDate;
        this.posId = posId;
        this.cardVerNo = cardVerNo;
        this.tac = tac;
        this.orderNo = orderNo;
    }
}
