/*
 * Carries the order id and the refund reason; both are sent as given, with no check for empty
 * text.
 */
package com.norlario.qd.module.museum.request;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Refund application with its reason.
 */
public class ApplyRefuseRequest extends BaseRequest {

    private String orderId;
    private String reason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
