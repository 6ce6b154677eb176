/*
 * resendSMS, verifyOpenCard and verifyBindCard each copy both fields into a VerifyCardRequest. A
 * response lost or rebuilt with null fields therefore yields requests that name no earlier step.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * Answer to an open/bind/resend request: the original serial and the SMS send number that the
 * SMS verification sends back. Serializable, because it travels in extras.
 */
public class NewCardResponse implements Serializable {

    private String corpSernoOriginal;
    private String smsSendNo;

    public String getCorpSernoOriginal() {
        return corpSernoOriginal;
    }

    public void setCorpSernoOriginal(String corpSernoOriginal) {
        this.corpSernoOriginal = corpSernoOriginal;
    }

    public String getSmsSendNo() {
        return smsSendNo;
    }

    public void setSmsSendNo(String smsSendNo) {
        this.smsSendNo = smsSendNo;
    }
}
