/*
 * Card verification request built on BaseRequest: the original corpSerno, the SMS send number and
 * the SMS code entered.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class VerifyCardRequest extends BaseRequest {
    private String corpSernoOriginal;
    private String smsSendNo;
    /**
     * Sent together with smsSendNo so that the code is tied to the message it answers.
     */
    private String smsScode;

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

    public String getSmsScode() {
        return smsScode;
    }

    public void setSmsScode(String smsScode) {
        this.smsScode = smsScode;
    }
}
