/*
 * Serves several calls. recharge and withdraw set cardNo, money and payPwd through dealRequest.
 * checkUnbind sets only payPwd, and queryRechargeStatus only corpSerno. The fields left out go to
 * the server as null.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Recharge, withdraw, result query and cancellation check request.
 */
public class DealRequest extends BaseRequest {

    private String cardNo;
    /**
     * Kept as the caller's text, with no numeric check or rounding here.
     */
    private String money;
    private String payPwd;
    private String corpSerno;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getCorpSerno() {
        return corpSerno;
    }

    public void setCorpSerno(String corpSerno) {
        this.corpSerno = corpSerno;
    }
}
