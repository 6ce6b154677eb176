/*
 * Response fields for a card mac2 step: mac2, paySeriaNo, keyset, txnamt, sectoridt, keyCnt,
 * authseq, cardid, limitAuthSeql and settDate. All are strings, on top of the shared
 * QDTBase.QDTCode fields. CardMac2Req2 extends this class and overrides the authseq accessors, so
 * on such an object getAuthseq reads the subclass field.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

public class CardMacRes2 extends QDTBase.QDTCode {
    /**
     * Passed along as text, with no length or character check here.
     */
    private String mac2;
    private String paySeriaNo;//支付流水号

    private String keyset;
    private String txnamt;
    private String sectoridt;
    private String keyCnt;
    /**
     * On a CardMac2Req2 these accessors are overridden, so this field is neither read nor written
     * through them.
     */
    private String authseq;//计序隐码
    private String cardid;//卡号

    /**
     * Separate from limitedauthseql in CardMac2Req2, and each name has its own accessors.
     */
    private String limitAuthSeql; //票流水号
    private String settDate;

    public String getSettDate() {
        return settDate;
    }

    public void setSettDate(String settDate) {
        this.settDate = settDate;
    }

    public String getKeyCnt() {
        return keyCnt;
    }

    public void setKeyCnt(String keyCnt) {
        this.keyCnt = keyCnt;
    }

    public String getSectoridt() {
        return sectoridt;
    }

    public void setSectoridt(String sectoridt) {
        this.sectoridt = sectoridt;
    }

    public String getKeyset() {
        return keyset;
    }

    public void setKeyset(String keyset) {
        this.keyset = keyset;
    }

    public String getMac2() {
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }

    public String getAuthseq() {
        return authseq;
    }

    public void setAuthseq(String authseq) {
        this.authseq = authseq;
    }

    public String getLimitAuthSeql() {
        return limitAuthSeql;
    }

    public void setLimitAuthSeql(String limitAuthSeql) {
        this.limitAuthSeql = limitAuthSeql;
    }

    public String getPaySeriaNo() {
        return paySeriaNo;
    }

    public void setPaySeriaNo(String paySeriaNo) {
        this.paySeriaNo = paySeriaNo;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getTxnamt() {
        return txnamt;
    }

    public void setTxnamt(String txnamt) {
        this.txnamt = txnamt;
    }
}
