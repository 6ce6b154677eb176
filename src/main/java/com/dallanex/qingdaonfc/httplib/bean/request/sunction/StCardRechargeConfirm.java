/*
 * Serializable request bean that confirms a recharge of the phone NFC card after a suction:
 * transaction date and time, a request system number, the NFC card balance and its TAC.
 * BusinessRequestService reads a cached instance of it from ContentManager and sends it.
 */
package com.dallanex.qingdaonfc.httplib.bean.request.sunction;

import java.io.Serializable;

/**
 * 吸卡后手机NFC卡充值确认请求。
 */
public class StCardRechargeConfirm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String txndate;
    private String txntime;
    private String reqsysno_nfcreq;
    /**
     * The balance and TAC are kept as strings exactly as set; nothing here parses or checks them.
     */
    private String nfccardbal;
    private String nfctac;

    public String getTxndate() {
        return txndate;
    }

    public void setTxndate(String txndate) {
        this.txndate = txndate;
    }

    public String getTxntime() {
        return txntime;
    }

    public void setTxntime(String txntime) {
        this.txntime = txntime;
    }

    public String getReqsysno_nfcreq() {
        return reqsysno_nfcreq;
    }

    public void setReqsysno_nfcreq(String reqsysno_nfcreq) {
        this.reqsysno_nfcreq = reqsysno_nfcreq;
    }

    public String getNfccardbal() {
        return nfccardbal;
    }

    public void setNfccardbal(String nfccardbal) {
        this.nfccardbal = nfccardbal;
    }

    public String getNfctac() {
        return nfctac;
    }

    public void setNfctac(String nfctac) {
        this.nfctac = nfctac;
    }
}
