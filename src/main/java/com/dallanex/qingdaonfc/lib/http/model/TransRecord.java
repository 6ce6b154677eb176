/*
 * Serializable transaction record with amount, date and type as strings; unlike ConsumptionInfo it
 * has no separate time field.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * 一条交易记录：金额、日期、类型。
 */
public class TransRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All values are stored as given; nothing parses the amount or the date.
     */
    private String transAmount;
    private String transDate;
    private String transType;

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
