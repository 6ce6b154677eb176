/*
 * Carries twelve string fields as one Serializable record. Each field has a plain getter and
 * setter with no validation, conversion or default, so any field never set reads as null.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

/**
 * Serializable so the whole record can be passed or stored as one object. This only keeps working
 * while every field stays Serializable, as the Strings here are.
 */
public class SocialCardInfoBean implements Serializable {

    private String aae008;
    private String aae010;
    private String aaz500;
    private String aaz503;
    private String bac045;
    private String aaa102;
    private String aaa103;
    private String aaa104;
    private String aaa105;
    private String aaz711;
    private String bkc156;
    /**
     * The same aac003 name and String type appear in ActiveApplyBody and in RecordFileQueryBean's
     * result, so a value can be copied between them without conversion.
     */
    private String aac003;

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAae008() {
        return aae008;
    }

    public void setAae008(String aae008) {
        this.aae008 = aae008;
    }

    public String getAae010() {
        return aae010;
    }

    public void setAae010(String aae010) {
        this.aae010 = aae010;
    }

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    public String getAaz503() {
        return aaz503;
    }

    public void setAaz503(String aaz503) {
        this.aaz503 = aaz503;
    }

    public String getBac045() {
        return bac045;
    }

    public void setBac045(String bac045) {
        this.bac045 = bac045;
    }

    public String getAaa102() {
        return aaa102;
    }

    public void setAaa102(String aaa102) {
        this.aaa102 = aaa102;
    }

    public String getAaa103() {
        return aaa103;
    }

    public void setAaa103(String aaa103) {
        this.aaa103 = aaa103;
    }

    public String getAaa104() {
        return aaa104;
    }

    public void setAaa104(String aaa104) {
        this.aaa104 = aaa104;
    }

    public String getAaa105() {
        return aaa105;
    }

    public void setAaa105(String aaa105) {
        this.aaa105 = aaa105;
    }

    public String getAaz711() {
        return aaz711;
    }

    public void setAaz711(String aaz711) {
        this.aaz711 = aaz711;
    }

    public String getBkc156() {
        return bkc156;
    }

    public void setBkc156(String bkc156) {
        this.bkc156 = bkc156;
    }

}
