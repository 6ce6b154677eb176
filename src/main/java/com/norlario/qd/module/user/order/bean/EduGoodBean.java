/*
 * One fee line of an education-payment order, with the amount held in cents, unlike OrderList,
 * which holds yuan.
 */
package com.norlario.qd.module.user.order.bean;

/**
 * 教育缴费订单里的一条缴费明细。
 */
public class EduGoodBean {

    private String itemName;//缴费项目名称
    private double amount;//金额（分）

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 一行明细，如 "书本费 120.0元"（金额由分转成元）。
     */
    @Override
    public String toString() {
        // Dividing a double keeps fractions: 1250 gives "12.5元", and a null name leaves a leading
        // space, as in " 12.5元".
        return (itemName == null ? "" : itemName) + " " + (amount / 100) + "元";
    }
}
