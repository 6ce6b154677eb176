/*
 * Reports the outcome of a card write: balance before the recharge, the card's identity, types,
 * deposit, validity and version, its last transaction record, the TAC, city code, order number and
 * a failure code. It implements Serializable directly rather than extending HttpRequest, so it
 * carries no reqDate or reqTime. Apart from nonceStr, each field is a String set and read through
 * a plain accessor pair.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class WriteOKRequest implements Serializable {
    /**
     * A string like the other amounts, with no arithmetic or format check done on it here.
     */
    private String befBalance;//充值前卡的基金额度
    private String cardId;//卡编号
    private String cardCnt;//卡交易流水号
    private String cardMType;//卡主类型
    private String cardSType;//卡子类型
    private String deposit;//卡押金
    private String cardValDate;//卡有效期
    private String cardVerNo;//卡片版本号
    /**
     * The fields from lastTxnType through lasttac make up the last transaction record, and the
     * comment line below describes that whole group. Their getters keep the fields' own casing,
     * such as getLastaftamt and getLasttac.
     */
    private String lastTxnType;
    //最后交易记录
    private String lastPosId;
    private String lastTxnAmt;
    private String lastCrdCnt;
    private String lastTxnTime;
    private String lastaftamt;
    private String lasttac;
    /**
     * Kept separate from lasttac, which sits in the last-transaction group.
     */
    private String tac;//TAC码
    private String cityCode;//发卡城市代码
    private String orderId;//订单号
    /**
     * Sits alongside the success fields, so the same object can carry either a TAC or a failure
     * reason. Nothing here enforces which one is set.
     */
    private String failCode;//失败原因
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFailCode() {
        return failCode;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public String getBefBalance() {
        return befBalance;
    }

    public void setBefBalance(String befBalance) {
        this.befBalance = befBalance;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(String cardCnt) {
        this.cardCnt = cardCnt;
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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCardValDate() {
        return cardValDate;
    }

    public void setCardValDate(String cardValDate) {
        this.cardValDate = cardValDate;
    }

    public String getCardVerNo() {
        return cardVerNo;
    }

    public void setCardVerNo(String cardVerNo) {
        this.cardVerNo = cardVerNo;
    }

    public String getLastTxnType() {
        return lastTxnType;
    }

    public void setLastTxnType(String lastTxnType) {
        this.lastTxnType = lastTxnType;
    }

    public String getLastPosId() {
        return lastPosId;
    }

    public void setLastPosId(String lastPosId) {
        this.lastPosId = lastPosId;
    }

    public String getLastTxnAmt() {
        return lastTxnAmt;
    }

    public void setLastTxnAmt(String lastTxnAmt) {
        this.lastTxnAmt = lastTxnAmt;
    }

    public String getLastCrdCnt() {
        return lastCrdCnt;
    }

    public void setLastCrdCnt(String lastCrdCnt) {
        this.lastCrdCnt = lastCrdCnt;
    }

    public String getLastTxnTime() {
        return lastTxnTime;
    }

    public void setLastTxnTime(String lastTxnTime) {
        this.lastTxnTime = lastTxnTime;
    }

    public String getLastaftamt() {
        return lastaftamt;
    }

    public void setLastaftamt(String lastaftamt) {
        this.lastaftamt = lastaftamt;
    }

    public String getLasttac() {
        return lasttac;
    }

    public void setLasttac(String lasttac) {
        this.lasttac = lasttac;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }
    /**
     * Declared after the accessors but still set when the object is constructed, because field
     * initializers run in textual order before any constructor body. Each instance gets its own
     * 8-character random string, and it has no accessor.
     */
    private String nonceStr = JsonUtil.getRandomString(8);
}
