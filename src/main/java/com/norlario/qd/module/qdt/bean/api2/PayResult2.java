/*
 * Payment result response with paySeriaNo, status and payParams strings, on top of the shared
 * QDTBase.QDTCode fields.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

public class PayResult2 extends QDTBase.QDTCode {

    private String paySeriaNo;
    private String status; //下单状态
    /**
     * Kept as an opaque string, since nothing in this type parses it.
     */
    private String payParams;

    public String getPaySeriaNo() {
        return paySeriaNo;
    }

    public void setPaySeriaNo(String paySeriaNo) {
        this.paySeriaNo = paySeriaNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
