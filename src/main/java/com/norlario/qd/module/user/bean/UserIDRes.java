/*
 * Holds a user's real name and ID number from the real-name lookup, both as plain Strings.
 */
package com.norlario.qd.module.user.bean;

/**
 * 用户实名信息（获取实名信息接口的 result）。
 */
public class UserIDRes {

    private String realName;//真实姓名
    private String idNumber;//身份证号

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
