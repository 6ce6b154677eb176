/*
 * Carries one pay-code record as strings plus an int state. It derives a row kind from tradeType
 * so a list can tell month header rows apart from payment and refund rows. Amounts and times are
 * stored exactly as set, with no parsing or formatting here.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A pay-code record. state: 1 paying, 2 done, 3 failed. tradeType "10" is a payment, others a refund; "month" marks a month header row.
 */
public class QrPayListQueryResult implements Serializable {

    private String addnFlag;
    private String bankCardNo;
    private String bankName;
    private String busOrderId;
    private String commissionAmount;
    private String completedTime;
    private String merId;
    private String merName;
    private String orderId;
    private String outTradeNo;
    /**
     * Amounts are kept as strings, so any arithmetic needs the caller to parse them first.
     */
    private String payAmount;
    private String refundAmount;
    private String retMsg;
    /**
     * Defaults to 0 when never set, which is none of the states listed in the class comment.
     */
    private int state;
    /**
     * Read by getType, where both comparisons are exact and case-sensitive.
     */
    private String tradeType;

    public String getAddnFlag() {
        return addnFlag;
    }

    public void setAddnFlag(String addnFlag) {
        this.addnFlag = addnFlag;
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

    public String getBusOrderId() {
        return busOrderId;
    }

    public void setBusOrderId(String busOrderId) {
        this.busOrderId = busOrderId;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Row kind read from tradeType: 1000 for a month header, 1 for a payment, 2 for a refund.
     */
    public int getType() {
        // Checked first, so a month header is never counted as a payment or a refund. Putting the
        // constant before equals keeps a null tradeType from throwing.
        if ("month".equals(tradeType)) {
            return 1000;
        }
        // Anything that is not exactly "10" falls through to 2, including null, empty or unknown
        // codes. For example, "10" gives 1, while "11" or null gives 2.
        return "10".equals(tradeType) ? 1 : 2;
    }
}
