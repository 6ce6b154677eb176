/*
 * Serializable reply with a result code and a message; the fields are protected, so subclasses can
 * use them directly.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * 华为钱包接口的应答：结果码("0"为成功)。
 */
public class HWRechargeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A String, so compare it with "0" using equals, not ==.
     */
    protected String resultCd;
    protected String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }
}
