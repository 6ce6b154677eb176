/*
 * Holds the order number, payment amount and card number that rechargeSmallMi passes to the MAC
 * request builder for a recharge.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

/**
 * NFC小钱包充值 准备
 */
public class OrderHelpInfo {

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 支付金额
     */
    public String payAmount;


    /**
     * 卡号
     */
    public String cardNo;

    public OrderHelpInfo(String orderNo, String payAmount, String cardNo) {
        this.orderNo = orderNo;
        this.payAmount = payAmount;
        this.cardNo = cardNo;
    }
}
