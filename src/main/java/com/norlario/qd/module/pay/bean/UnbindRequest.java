/*
 * Unbind request built on BaseRequest. It carries origCorpSerno, smsSendNo and phoneMsgNo, all as
 * strings.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class UnbindRequest extends BaseRequest {
    private String origCorpSerno;
    /**
     * Shares its name with the field in UnbindResponse, whose value the caller can copy here.
     */
    private String smsSendNo;
    private String phoneMsgNo;

    public String getOrigCorpSerno() {
        return origCorpSerno;
    }

    public void setOrigCorpSerno(String origCorpSerno) {
        this.origCorpSerno = origCorpSerno;
    }

    public String getSmsSendNo() {
        return smsSendNo;
    }

    public void setSmsSendNo(String smsSendNo) {
        this.smsSendNo = smsSendNo;
    }

    public String getPhoneMsgNo() {
        return phoneMsgNo;
    }

    public void setPhoneMsgNo(String phoneMsgNo) {
        this.phoneMsgNo = phoneMsgNo;
    }
}
