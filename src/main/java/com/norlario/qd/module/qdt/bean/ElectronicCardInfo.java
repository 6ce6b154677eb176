/*
 * Describes one bound transit card and also serves as the unbind request body.
 * QDTModule.cardUnBind passes the object on unchanged, so the caller must fill the card number and
 * phone number before calling it.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 已绑定的乘车卡（解绑时作为请求）
 */
public class ElectronicCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cardid; //卡号
    private String alias; //别名
    private String meduimType; //介质类型
    private String cardtype;
    /**
     * Nothing in this class fills this from the signed-in user; cardUnBind sends whatever value
     * was set.
     */
    private String mobile;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getMeduimType() {
        return meduimType;
    }

    public void setMeduimType(String meduimType) {
        this.meduimType = meduimType;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
