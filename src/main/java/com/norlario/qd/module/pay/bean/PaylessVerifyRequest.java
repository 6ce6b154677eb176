/*
 * Serves both password-free calls. resendPayLessSMS sets only phone, and payLessOpen sets phone,
 * codeNo and smsCode.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Password-free signing: phone, SMS send number and code.
 */
public class PaylessVerifyRequest extends BaseRequest {

    private String phone;
    private String codeNo;
    private String smsCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
