/*
 * Holds a set of string parameters (instid, authcode, randnum, txntype, mchntid, userid, usertype,
 * weburl) plus qrCodeMsg, each stored as given with no checks.
 */
package com.norlario.qd.module.qdt.bean;

/**
 * The class does not implement Serializable, so writing an instance through Java serialization
 * throws NotSerializableException.
 */
public class CodeInfo {
    private String instid;
    private String authcode;
    private String randnum;
    private String txntype;
    private String mchntid;
    private String userid;
    private String usertype;
    private String weburl;
    /**
     * qrCodeMsg has only a getter; no method here assigns it, so it stays null unless something
     * sets the private field directly.
     */
    private String qrCodeMsg;

    public String getInstid() {
        return instid;
    }

    public void setInstid(String instid) {
        this.instid = instid;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getRandnum() {
        return randnum;
    }

    public void setRandnum(String randnum) {
        this.randnum = randnum;
    }

    public String getTxntype() {
        return txntype;
    }

    public void setTxntype(String txntype) {
        this.txntype = txntype;
    }

    public String getMchntid() {
        return mchntid;
    }

    public void setMchntid(String mchntid) {
        this.mchntid = mchntid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getQrCodeMsg() {
        return qrCodeMsg;
    }
}
