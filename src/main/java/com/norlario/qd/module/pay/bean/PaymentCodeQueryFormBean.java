/*
 * Pair of flags selecting the payment-code query and its bound-card query.
 */
package com.norlario.qd.module.pay.bean;

public class PaymentCodeQueryFormBean {
    boolean paymentCodeQuery ;
    boolean  paymentCodeBindingCardQuery ;

    /**
     * Sets both flags to true, so a new form asks for both parts unless a setter later turns one
     * off; without this they would default to false.
     */
    public PaymentCodeQueryFormBean() {
        paymentCodeQuery = true ;
        paymentCodeBindingCardQuery = true ;
    }

    public boolean isPaymentCodeQuery() {
        return paymentCodeQuery;
    }

    public void setPaymentCodeQuery(boolean paymentCodeQuery) {
        this.paymentCodeQuery = paymentCodeQuery;
    }

    public boolean isPaymentCodeBindingCardQuery() {
        return paymentCodeBindingCardQuery;
    }

    public void setPaymentCodeBindingCardQuery(boolean paymentCodeBindingCardQuery) {
        this.paymentCodeBindingCardQuery = paymentCodeBindingCardQuery;
    }
}
