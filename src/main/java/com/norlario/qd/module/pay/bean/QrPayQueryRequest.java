/*
 * Request bean naming an order by both its business order number and its merchant order number,
 * added to BaseRequest's fields; AddnRetRequest carries the same pair.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class QrPayQueryRequest extends BaseRequest {
    private String busOrderId;                  // 业务订单号
    private String orderId;                     // 商户订单号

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
