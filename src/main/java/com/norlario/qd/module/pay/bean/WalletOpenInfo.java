/*
 * A Serializable holder for a single string value, imageSeriaNo, exposed through a getter and
 * setter.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

public class WalletOpenInfo implements Serializable{

    private String imageSeriaNo;

    public String getImageSeriaNo() {
        return imageSeriaNo;
    }

    public void setImageSeriaNo(String imageSeriaNo) {
        this.imageSeriaNo = imageSeriaNo;
    }
}
