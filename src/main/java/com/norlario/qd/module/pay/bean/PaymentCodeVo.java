/*
 * Payment-code status: an open flag, a query success flag and the nested bound-card result.
 */
package com.norlario.qd.module.pay.bean;

public class PaymentCodeVo {
    /**
     * Open and the query result are stored separately, with no combined check like
     * ClassTwoAccountVo.isOpen, so callers read each flag on its own.
     */
    private boolean open;
    private boolean paymentCodeQueryResult ;
    private PaymentCodeBindingCardsVo paymentCodeBindingCardsVo ;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isPaymentCodeQueryResult() {
        return paymentCodeQueryResult;
    }

    public void setPaymentCodeQueryResult(boolean paymentCodeQueryResult) {
        this.paymentCodeQueryResult = paymentCodeQueryResult;
    }

    public PaymentCodeBindingCardsVo getPaymentCodeBindingCardsVo() {
        return paymentCodeBindingCardsVo;
    }

    public void setPaymentCodeBindingCardsVo(PaymentCodeBindingCardsVo paymentCodeBindingCardsVo) {
        this.paymentCodeBindingCardsVo = paymentCodeBindingCardsVo;
    }
}
