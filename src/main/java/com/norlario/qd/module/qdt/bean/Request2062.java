/*
 * Serializable request body carrying one card transaction record: card identity and types, the
 * amount and the balance before it, a transaction counter, message and transaction times, card
 * validity and version, the PSAM or reader number, the TAC and the order number. Every value is a
 * String, so padding, units and date formats are left to whoever fills it. Instances are built
 * either empty and filled through setters, or in one step through the long constructor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class Request2062  implements Serializable {

    private static final long serialVersionUID = 1L;
    private String cityCode; //城市代码
    private String deposit; //卡押金
    private String cardId; //卡号
    private String cardMType; //主类型
    private String cardSType; //子类型
    private String txnAmt; //交易金额
    private String befBalance; //交易前余额
    private String cardCnt; //交易计数
    private String messageDateTime; //报文时间
    private String txnDate;  //交易日期
    private String txnTime;  //交易时间
    private String  cardValDate; //卡有效期
    private String posId; //PSAM卡号 启卡器SN号
    private String  cardVerNo; //卡版本号
    private String  tac; //TAC
    private String orderNo;//订单号

    /**
     * Leaves every field null, for building the request field by field through the setters.
     */
    public Request2062() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The only way to set cityCode: neither constructor assigns it.
     */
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
     * Takes fifteen values in the same order as the field declarations, leaving out cityCode,
     * which stays null until setCityCode is called. Every parameter is a String, so swapped
     * arguments such as txnDate and txnTime compile without error; keep call sites in this exact
     * order.
     */
    public Request2062(String deposit, String cardId, String cardMType, String cardSType, String txnAmt, String befBalance, String cardCnt, String messageDateTime, String txnDate, String txnTime, String cardValDate, String posId, String cardVerNo, String tac, String orderNo) {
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
