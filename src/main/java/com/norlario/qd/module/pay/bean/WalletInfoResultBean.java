/*
 * Bundles one user's wallet summary as a single object: a user id, sub-records for the account,
 * payment code, health money, credit, carbon and wallet rights, and a count of bound cards.
 */
package com.norlario.qd.module.pay.bean;

public class WalletInfoResultBean {

    /**
     * Fields are package-private with no initial values, so any sub-record that was never filled
     * stays null and callers must check before dereferencing it.
     */
    String userId;
    ClassTwoAccountVo classTwoAccountVo;
    PaymentCodeVo paymentCodeVo;
    UserHealthMoneyVo userHealthMoneyVo;
    CreditUserInfoVo creditUserInfoVo;
    UserCarbonVo userCarbonVo;

    /**
     * A primitive count, so it reads as 0 when never set.
     */
    int totalBoundCard;
    /**
     * hasAvailableTicket : Y  免费餐券 、饮品券可用状态：Y可用，N不可用
     */

    UserWalletRightsVo userWalletRightsVo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ClassTwoAccountVo getClassTwoAccountVo() {
        return classTwoAccountVo;
    }

    public void setClassTwoAccountVo(ClassTwoAccountVo classTwoAccountVo) {
        this.classTwoAccountVo = classTwoAccountVo;
    }

    public PaymentCodeVo getPaymentCodeVo() {
        return paymentCodeVo;
    }

    public void setPaymentCodeVo(PaymentCodeVo paymentCodeVo) {
        this.paymentCodeVo = paymentCodeVo;
    }

    public UserHealthMoneyVo getUserHealthMoneyVo() {
        return userHealthMoneyVo;
    }

    public void setUserHealthMoneyVo(UserHealthMoneyVo userHealthMoneyVo) {
        this.userHealthMoneyVo = userHealthMoneyVo;
    }

    public CreditUserInfoVo getCreditUserInfoVo() {
        return creditUserInfoVo;
    }

    public void setCreditUserInfoVo(CreditUserInfoVo creditUserInfoVo) {
        this.creditUserInfoVo = creditUserInfoVo;
    }

    public int getTotalBoundCard() {
        return totalBoundCard;
    }

    public void setTotalBoundCard(int totalBoundCard) {
        this.totalBoundCard = totalBoundCard;
    }

    public UserCarbonVo getUserCarbonVo() {
        return userCarbonVo;
    }

    public void setUserCarbonVo(UserCarbonVo userCarbonVo) {
        this.userCarbonVo = userCarbonVo;
    }

    public UserWalletRightsVo getUserWalletRightsVo() {
        return userWalletRightsVo;
    }

    public void setUserWalletRightsVo(UserWalletRightsVo userWalletRightsVo) {
        this.userWalletRightsVo = userWalletRightsVo;
    }
}
