/*
 * One ride-code transaction record: txninnercode, amount, date-time, payment mode, transaction
 * code and txnid, all as strings. Unlike the response types beside it, it does not extend
 * QDTBase.QDTCode, so it carries no code fields of its own.
 */
package com.norlario.qd.module.qdt.bean.api2;

/**
 * 乘车码交易信息
 */
public class QrcodeTradeInfo {
    private String txninnercode;
    /**
     * The amount is text and has to be parsed wherever arithmetic is needed.
     */
    private String txnamt;
    /**
     * Date and time share one string, and no format is fixed or checked here.
     */
    private String txndatetime;
    private String paymode;
    private String txncode;
    private String txnid;

    public String getTxncode() {
        return txncode;
    }

    public void setTxncode(String txncode) {
        this.txncode = txncode;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getTxninnercode() {
        return txninnercode;
    }

    public void setTxninnercode(String txninnercode) {
        this.txninnercode = txninnercode;
    }

    public String getTxndatetime() {
        return txndatetime;
    }

    public void setTxndatetime(String txndatetime) {
        this.txndatetime = txndatetime;
    }

    public String getTxnamt() {
        return txnamt;
    }

    public void setTxnamt(String txnamt) {
        this.txnamt = txnamt;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }
}
