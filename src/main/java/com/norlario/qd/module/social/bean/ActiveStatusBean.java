/*
 * Carries the result of a card activation-status query as ten String fields, each with a plain
 * getter and setter that store and return the value unchanged. Nothing is validated, parsed or
 * defaulted, so a field that was never set stays null and callers must check before use. The class
 * implements Serializable, so any field added later must also be of a serializable type.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

/**
 * 社保卡激活状态查询结果
 */
public class ActiveStatusBean implements Serializable {

    /**
     * Each accessor pair is named after its field, so renaming a field also renames the bean
     * property that name-based mappers bind to.
     */
    private String aac002;
    private String aac003;
    private String aaa027;
    private String aaa030;
    private String aaz500;
    private String aaz501;
    private String azc001;
    private String cka009;
    private String lxdh;
    private String lxdz;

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

    public String getAaa030() {
        return aaa030;
    }

    public void setAaa030(String aaa030) {
        this.aaa030 = aaa030;
    }

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    public String getAaz501() {
        return aaz501;
    }

    public void setAaz501(String aaz501) {
        this.aaz501 = aaz501;
    }

    public String getAzc001() {
        return azc001;
    }

    public void setAzc001(String azc001) {
        this.azc001 = azc001;
    }

    public String getCka009() {
        return cka009;
    }

    public void setCka009(String cka009) {
        this.cka009 = cka009;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxdz() {
        return lxdz;
    }

    public void setLxdz(String lxdz) {
        this.lxdz = lxdz;
    }
}
