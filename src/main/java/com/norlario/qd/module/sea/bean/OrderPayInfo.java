package com.norlario.qd.module.sea.bean;

import java.io.Serializable;

/**
 * Trade id of a created order.
 */
public class OrderPayInfo implements Serializable {

    private String dataStr;

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }
}
