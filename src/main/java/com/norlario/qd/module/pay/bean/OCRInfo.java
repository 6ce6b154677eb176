/*
 * Holds the name and ID number as two strings; no parsing or masking is done here.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * Result of an ID photo upload.
 */
public class OCRInfo implements Serializable {

    private String name;
    private String idNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
