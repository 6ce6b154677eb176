/*
 * Result of a wallet-pay unsign call: a code number, a protocol id and a sign date, all held as
 * strings.
 */
package com.norlario.qd.module.pay.bean;

public class UnSignWalletPayResult {
    private String codeNumber;
    private String protocolId;
    private String signDate;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }
}
