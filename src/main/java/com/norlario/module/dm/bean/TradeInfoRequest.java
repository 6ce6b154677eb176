/*
 * Carries only the order id; getTradeInfoData builds one per call from its orderId argument.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 交易信息查询参数
 */
public class TradeInfoRequest implements Serializable {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
