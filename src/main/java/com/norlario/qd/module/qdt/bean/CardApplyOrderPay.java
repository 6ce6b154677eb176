/*
 * Holds the pay parameters string of a card application order.
 */
package com.norlario.qd.module.qdt.bean;

public class CardApplyOrderPay {

    private String payParams;

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

}
