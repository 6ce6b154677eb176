/*
 * A Serializable wrapper for the single order id delivered to orderBuy's observer; it is null
 * until set.
 */
package com.norlario.qd.module.museum.bean;

import java.io.Serializable;

/**
 * Trade id of a created museum order.
 */
public class OrderIdInfo implements Serializable {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
