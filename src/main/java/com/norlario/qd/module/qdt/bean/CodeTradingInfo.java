/*
 * Holds one transaction record entirely as Strings: a channel code, several amount fields, type
 * and mode codes, a date-time and a transaction id, each with a getter and setter. Amounts and the
 * date-time are text, so no format, unit or numeric range is checked; a caller that sums or
 * compares them must parse them itself and handle empty or malformed values.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 二维码交易信息
 */
public class CodeTradingInfo implements Serializable {
    /**
     * linecode is not checked against the codes listed beside it, so any other string, null
     * included, is stored as given.
     */
    private String linecode;//交易渠道码，01：自助机设备 02：POS设备 03：白名单刷卡 04：HPC上传 05：移动终端
    /**
     * actuamt, orgamt, preamt, preamt1, preamt2 and txnamt are separate strings; nothing here
     * keeps them consistent with one another.
     */
    private String actuamt;
    private String orgamt;
    private String preamt;
    private String preamt1;
    private String preamt2;
    private String pretype;
    /**
     * txncode and txninnercode are independent fields; setting one does not change the other.
     */
    private String txncode;
    private String paymode;
    private String txninnercode;
    /**
     * txndatetime is plain text with no enforced layout, so ordering records by it only works if
     * every producer writes the same format.
     */
    private String txndatetime;
    private String txnamt;
    private String txnid;

    public String getLinecode() {
        return linecode;
    }

    public void setLinecode(String linecode) {
        this.linecode = linecode;
    }

    public String getActuamt() {
        return actuamt;
    }

    public void setActuamt(String actuamt) {
        this.actuamt = actuamt;
    }

    public String getOrgamt() {
        return orgamt;
    }

    public void setOrgamt(String orgamt) {
        this.orgamt = orgamt;
    }

    public String getPreamt() {
        return preamt;
    }

    public void setPreamt(String preamt) {
        this.preamt = preamt;
    }

    public String getPreamt1() {
        return preamt1;
    }

    public void setPreamt1(String preamt1) {
        this.preamt1 = preamt1;
    }

    public String getPreamt2() {
        return preamt2;
    }

    public void setPreamt2(String preamt2) {
        this.preamt2 = preamt2;
    }

    public String getPretype() {
        return pretype;
    }

    public void setPretype(String pretype) {
        this.pretype = pretype;
    }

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
