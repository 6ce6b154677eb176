/*
 * Holds the result of creating an order: its id, its status and an expiry in seconds. All three
 * are primitives, so any value never set reads as 0.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class OrderCreateBean implements Serializable {


    private int expireSecond;
    private long orderId;
    private int orderStatus;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getExpireSecond() {
        return expireSecond;
    }

    public void setExpireSecond(int expireSecond) {
        this.expireSecond = expireSecond;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
