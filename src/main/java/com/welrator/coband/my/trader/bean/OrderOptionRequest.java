/*
 * Carries the id of the order for one operation. AppMerchantModule.postOrgOperation fills it and
 * picks the endpoint by the operation name.
 */
package com.welrator.coband.my.trader.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of an operation on one drugstore order.
 */
public class OrderOptionRequest extends BaseRequest {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
