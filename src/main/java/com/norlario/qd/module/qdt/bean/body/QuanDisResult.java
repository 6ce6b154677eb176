/*
 * Coupon preview reply with the amount to pay and the discount, both as fen strings.
 */
package com.norlario.qd.module.qdt.bean.body;

/**
 * 抵用券试算结果，金额单位为分
 */
public class QuanDisResult {

    private String payAmount; //实付金额
    /**
     * Parse before use; "300" is a 3 yuan discount.
     */
    private String discountAmount; //优惠金额

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
