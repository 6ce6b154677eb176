/*
 * Wallet information request that bundles six query forms, one each for the class-two account,
 * payment code, health money, credit, carbon and wallet rights parts. Each form is created when
 * the bean is built, so a new request already carries all six and callers only adjust the ones
 * they need.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class QueryWalletInfoBean extends BaseRequest{
    /**
     * Field initialisers run before any constructor body, so the getters return these instances
     * rather than null unless a setter stores null.
     */
    TwoAccountQueryFormBean classTwoAccountQueryForm = new TwoAccountQueryFormBean() ;
    /**
     * PaymentCodeQueryFormBean's constructor sets both of its flags to true, so by default this
     * request asks for the payment code and its bound cards.
     */
    PaymentCodeQueryFormBean paymentCodeQueryForm = new PaymentCodeQueryFormBean() ;
    UserHealthMoneyQueryFormBean userHealthMoneyQueryForm = new UserHealthMoneyQueryFormBean() ;
    UserCreditQueryForm userCreditQueryForm = new UserCreditQueryForm() ;
    UserCarbonQueryForm userCarbonQueryForm  = new UserCarbonQueryForm() ;
    UserWalletRights userWalletRights = new UserWalletRights() ;

    public TwoAccountQueryFormBean getClassTwoAccountQueryForm() {
        return classTwoAccountQueryForm;
    }

    public void setClassTwoAccountQueryForm(TwoAccountQueryFormBean classTwoAccountQueryForm) {
        this.classTwoAccountQueryForm = classTwoAccountQueryForm;
    }

    public PaymentCodeQueryFormBean getPaymentCodeQueryForm() {
        return paymentCodeQueryForm;
    }

    public void setPaymentCodeQueryForm(PaymentCodeQueryFormBean paymentCodeQueryForm) {
        this.paymentCodeQueryForm = paymentCodeQueryForm;
    }

    public UserHealthMoneyQueryFormBean getUserHealthMoneyQueryForm() {
        return userHealthMoneyQueryForm;
    }

    public void setUserHealthMoneyQueryForm(UserHealthMoneyQueryFormBean userHealthMoneyQueryForm) {
        this.userHealthMoneyQueryForm = userHealthMoneyQueryForm;
    }

    public UserCreditQueryForm getUserCreditQueryForm() {
        return userCreditQueryForm;
    }

    public void setUserCreditQueryForm(UserCreditQueryForm userCreditQueryForm) {
        this.userCreditQueryForm = userCreditQueryForm;
    }

    public UserCarbonQueryForm getUserCarbonQueryForm() {
        return userCarbonQueryForm;
    }

    public void setUserCarbonQueryForm(UserCarbonQueryForm userCarbonQueryForm) {
        this.userCarbonQueryForm = userCarbonQueryForm;
    }

    public UserWalletRights getUserWalletRights() {
        return userWalletRights;
    }

    public void setUserWalletRights(UserWalletRights userWalletRights) {
        this.userWalletRights = userWalletRights;
    }
}
