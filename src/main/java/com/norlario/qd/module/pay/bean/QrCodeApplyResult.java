/*
 * Returned by qrCodeApply. Its busOrderId and orderId are the pair that qrPayQuery, qrRefundQuery
 * and addnRet take as arguments.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A pay code: the code string (payParams) and the order numbers it polls.
 */
public class QrCodeApplyResult implements Serializable {

    private String busOrderId;
    private String orderId;
    /**
     * Kept as an opaque string; nothing here parses or checks it before it is shown.
     */
    private String payParams;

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

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
