/*
 * A mutable holder pairing a real name with an ID number; both stay null until set.
 */
package com.norlario.qd.module.face.bean;

/**
 * 实名认证信息：姓名和身份证号（人脸失败校验、获取实名信息接口的 result）。
 */
public class IDCardResponse {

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
