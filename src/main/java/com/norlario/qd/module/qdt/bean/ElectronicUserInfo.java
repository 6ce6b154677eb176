/*
 * Request object for binding a transit card. QDTModule.cardBind sends it unchanged, so the card
 * number, city code, type, alias and phone number all come from the caller rather than from
 * userMap().
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 绑定乘车卡的请求
 */
public class ElectronicUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cardid; //卡号
    private String cardcity; //城市代码
    private String cardtype;
    /**
     * Stays null unless set; nothing here copies in the signed-in user's number.
     */
    private String mobile;
    private String alias; //别名

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCardcity() {
        return cardcity;
    }

    public void setCardcity(String cardcity) {
        this.cardcity = cardcity;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
