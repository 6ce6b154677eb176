/*
 * Serializable holder for one string, monthcustmoney, which HWCardInfo references through its
 * custInfo field.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

public class CustInfo implements Serializable {
    private String monthcustmoney;


    public String getMonthcustmoney() {
        return monthcustmoney;
    }

    public void setMonthcustmoney(String monthcustmoney) {
        this.monthcustmoney = monthcustmoney;
    }
}
