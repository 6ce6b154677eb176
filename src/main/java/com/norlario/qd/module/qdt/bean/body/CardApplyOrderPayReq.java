/*
 * Pay request for a card application order; it adds a payment way and an order id to the
 * BaseRequest fields.
 */
package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 订单支付的请求
 */
public class CardApplyOrderPayReq extends BaseRequest {

    private String payWay; //支付方式
    /**
     * A boxed Long, so it may be null, and unboxing it to long would then throw.
     */
    private Long orderId; //订单id

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
