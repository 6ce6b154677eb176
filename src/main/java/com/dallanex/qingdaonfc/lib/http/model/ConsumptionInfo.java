/*
 * Serializable record of one card transaction: amount, date, time and trade type, all stored as
 * strings with no parsing or checks.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * 卡上的一条交易记录：金额(元)、日期、时间、交易类型。
 */
public class ConsumptionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, so any arithmetic on the amount needs a conversion first.
     */
    private String amount;
    private String date;
    private String time;
    /**
     * The trade type is an opaque string; its values come from whatever code fills the record.
     */
    private String tradeType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
