/*
 * Holds what a recharge or its status query returns: the deal serial, a numeric status and a
 * result text.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * Serial and state of a recharge or withdraw.
 */
public class DealResponse implements Serializable {

    private String corpSerno;
    /**
     * A primitive int, so it reads 0 until set; the meaning of each code is not decided here.
     */
    private int dealStatus;
    private String dealResult;

    public String getCorpSerno() {
        return corpSerno;
    }

    public void setCorpSerno(String corpSerno) {
        this.corpSerno = corpSerno;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }
}
