/*
 * Holds only the order id that MuseumModule.getRefuseDtData uses to fetch refund progress.
 */
package com.norlario.qd.module.museum.request;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Order whose refund details are read.
 */
public class RefuseDtRequest extends BaseRequest {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
