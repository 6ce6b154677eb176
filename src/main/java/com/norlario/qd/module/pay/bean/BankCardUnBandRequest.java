/*
 * Request bean naming the bank card to unbind and the payment password sent with it, added to the
 * fields of BaseRequest.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * des   :  银行卡解绑实体
 */
public class BankCardUnBandRequest extends BaseRequest {

    private String bankCardId;          //  银行卡id
    private String userPwd;             //  支付密码

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
