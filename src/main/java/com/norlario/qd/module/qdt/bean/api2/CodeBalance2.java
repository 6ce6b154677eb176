/*
 * Response for a code and account lookup: authcode, qrcodemsg and randnum alongside the account
 * number, type and balance. All are kept as strings on top of the shared QDTBase.QDTCode fields.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

public class CodeBalance2 extends QDTBase.QDTCode {
    /**
     * These three values are independent fields, and nothing here ties them together or checks
     * them.
     */
    private String authcode;
    private String qrcodemsg;
    private String randnum;
    private String accountno;
    private String accounttype;
    /**
     * The balance is text with no parsing here. Convert it where a number is needed, and handle
     * null when it was never set.
     */
    private String accountbal;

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

    public String getQrcodemsg() {
        return qrcodemsg;
    }

    public void setQrcodemsg(String qrcodemsg) {
        this.qrcodemsg = qrcodemsg;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getAccountbal() {
        return accountbal;
    }

    public void setAccountbal(String accountbal) {
        this.accountbal = accountbal;
    }
}
