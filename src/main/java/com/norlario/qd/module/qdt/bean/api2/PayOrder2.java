/*
 * Order-and-pay response with paySeriaNo, payParams and status strings, on top of the shared
 * QDTBase.QDTCode fields. It has the same three fields as PayResult2, but the two types are
 * unrelated, so neither can be assigned to the other.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

/**
 * 下单 支付 返回值
 */
public class PayOrder2 extends QDTBase.QDTCode {
    private String paySeriaNo;
    private String payParams;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaySeriaNo() {
        return paySeriaNo;
    }

    public void setPaySeriaNo(String paySeriaNo) {
        this.paySeriaNo = paySeriaNo;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
