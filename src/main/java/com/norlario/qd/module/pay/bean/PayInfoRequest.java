/*
 * getPayInfoData fills both fields from its arguments. The tradeId is the same kind of id that
 * getTradeInfoData sends alone.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Asks the pay centre for the pay data of a trade in a pay way.
 */
public class PayInfoRequest extends BaseRequest {

    private String payWay;
    private String tradeId;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
