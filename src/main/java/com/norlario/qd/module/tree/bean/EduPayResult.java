/*
 * Carries the orderId returned by the education-payment call; null until set.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 教育缴费结果
 */
public class EduPayResult {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
