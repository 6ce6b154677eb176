/*
 * Carries the result of a card cancellation-status query as ten String fields with pass-through
 * getters and setters. No field is parsed or checked here; even values that may be numeric are
 * held as the raw strings they were set with, and unset fields remain null. Being Serializable, it
 * requires every added field to be serializable too.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

/**
 * 社保卡注销状态查询结果
 */
public class CancelQueryBean implements Serializable {

    /**
     * aac002, aac003 and aaa027 also appear in the activation-status bean, but the two classes are
     * independent, so a change to one is not reflected in the other.
     */
    private String aac001;
    private String aac002;
    private String aac003;
    private String aaa027;
    private String ckz004;
    private String jbwd;
    private String sbkh;
    private String ye;
    private String yhbm;
    private String ylkzt;

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAaa027() {
        return aaa027;
    }

    public void setAaa027(String aaa027) {
        this.aaa027 = aaa027;
    }

    public String getCkz004() {
        return ckz004;
    }

    public void setCkz004(String ckz004) {
        this.ckz004 = ckz004;
    }

    public String getJbwd() {
        return jbwd;
    }

    public void setJbwd(String jbwd) {
        this.jbwd = jbwd;
    }

    public String getSbkh() {
        return sbkh;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public String getYhbm() {
        return yhbm;
    }

    public void setYhbm(String yhbm) {
        this.yhbm = yhbm;
    }

    public String getYlkzt() {
        return ylkzt;
    }

    public void setYlkzt(String ylkzt) {
        this.ylkzt = ylkzt;
    }
}
