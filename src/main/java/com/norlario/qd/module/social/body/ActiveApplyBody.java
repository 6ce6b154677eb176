/*
 * Request body that holds a shared AppInfo plus ten string fields for an apply request. The
 * AppInfo is created with each instance and has no getter or setter. Callers therefore fill only
 * the string fields, and the common parameters travel with the object as built.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class ActiveApplyBody implements Serializable {

    /**
     * Created with the object, so every body starts with its common parameters and this field is
     * not null. With no setter, it cannot be replaced from outside.
     */
    private AppInfo appInfo = new AppInfo();// 公共参数
    private String aaa027;// 当前行政区 当前行政区标识
    private String aaz500; //核准单位代码
    private String aaa030; //申办经办机构代码
    private String aaz501; //申办申报号
    private String azc001; //活动卡申办申报主题类别
    private String aac003; //姓名
    private String lxdh; //联系电话
    private String lxdz; //联系地址
    private String aae250; //备注
    /**
     * Like the other fields, this stays null unless set. Nothing here checks which fields must be
     * filled before the body is sent.
     */
    private String cka009;// 代领人标识


    public String getAaa027() {
        return aaa027;
    }

    public void setAaa027(String aaa027) {
        this.aaa027 = aaa027;
    }

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    public String getAaa030() {
        return aaa030;
    }

    public void setAaa030(String aaa030) {
        this.aaa030 = aaa030;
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

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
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

    public String getAae250() {
        return aae250;
    }

    public void setAae250(String aae250) {
        this.aae250 = aae250;
    }

    public String getCka009() {
        return cka009;
    }

    public void setCka009(String cka009) {
        this.cka009 = cka009;
    }
}
