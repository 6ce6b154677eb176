/*
 * Carries one wristband load or ETC top-up order as plain fields, with the amount held as an int
 * in fen and everything else as strings.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 手环圈存 / ETC 充值订单
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo; //订单号
    private String cardId; //卡号
    /**
     * In fen, so 50 yuan is 5000; an int tops out at 2147483647 fen, about 21.47 million yuan.
     */
    private int amount; //金额（分）
    private String orderType;
    private String orderSource;
    private String orderDate;
    /**
     * Nothing here enforces the cap: for type "1", 5000 yuan is 500000 in the amount field.
     */
    private String accountType; //账户类型，"1" 时上限 5000 元

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
