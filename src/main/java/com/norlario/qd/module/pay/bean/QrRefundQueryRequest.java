/*
 * Request bean naming one order, by business order id and by order id, for a refund-state query.
 * Both fields start null and hold exactly what the setters receive.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Refund state of an order.
 */
public class QrRefundQueryRequest extends BaseRequest {

    private String busOrderId;
    private String orderId;

    public String getBusOrderId() {
        return busOrderId;
    }

    public void setBusOrderId(String busOrderId) {
        this.busOrderId = busOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
