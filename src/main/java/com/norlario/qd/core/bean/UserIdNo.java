/*
 * Serializable pair of real name and ID number, passed between screens as one object.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;

/**
 * 用户实名信息：real name and ID number of the logged-in user.
 */
public class UserIdNo implements Serializable {

    /**
     * Both fields stay null when the reply leaves them out.
     */
    private String realName;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
