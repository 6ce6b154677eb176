/*
 * Extends the CardMacRes2 fields with confirmResult, its own authseq, a limitedauthseql ticket
 * serial and tac, so one object carries both sets of values.
 */
package com.norlario.qd.module.qdt.bean.api2;

import java.io.Serializable;

public class CardMac2Req2 extends CardMacRes2 implements Serializable {

    private static final long serialVersionUID = 1L;
    private String confirmResult; //交易成功与否
    /**
     * Shadows the parent's private authseq. Because the overriding getter and setter use only this
     * field, a value set through a CardMacRes2 reference lands here and the parent's copy stays
     * null.
     */
    private String authseq;
    /**
     * Stored apart from the parent's limitAuthSeql. The two names differ and each has its own
     * accessors.
     */
    private String limitedauthseql; //票流水号
    private String tac;

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public String getLimitedauthseql() {
        return limitedauthseql;
    }

    public void setLimitedauthseql(String limitedauthseql) {
        this.limitedauthseql = limitedauthseql;
    }

    @Override
    public String getAuthseq() {
        return authseq;
    }

    @Override
    public void setAuthseq(String authseq) {
        this.authseq = authseq;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    /**
     * Static accessor returning the fixed serialization id of 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
