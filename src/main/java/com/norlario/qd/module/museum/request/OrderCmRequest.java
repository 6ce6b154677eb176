/*
 * Holds only the order id and is shared by the cancel and detail calls in MuseumModule.
 */
package com.norlario.qd.module.museum.request;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Order whose details are read or which is cancelled.
 */
public class OrderCmRequest extends BaseRequest {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
