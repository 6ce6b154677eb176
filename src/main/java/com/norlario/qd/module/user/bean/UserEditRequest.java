/*
 * Request body for a mobile or nickname change; UserResponse carries the updated profile back.
 */
package com.norlario.qd.module.user.bean;

/**
 * 修改手机号或昵称的请求体，只填本次要改的字段。
 */
public class UserEditRequest {

    /**
     * Each mobile field goes with its own code: oldAuthCode belongs to oldMobile and newAuthCode
     * to newMobile. A nickname change uses nickName alone.
     */
    private String oldMobile;//原手机号
    private String oldAuthCode;//原手机号验证码
    private String newMobile;//新手机号
    private String newAuthCode;//新手机号验证码
    private String nickName;//昵称

    public String getOldMobile() {
        return oldMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public String getOldAuthCode() {
        return oldAuthCode;
    }

    public void setOldAuthCode(String oldAuthCode) {
        this.oldAuthCode = oldAuthCode;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getNewAuthCode() {
        return newAuthCode;
    }

    public void setNewAuthCode(String newAuthCode) {
        this.newAuthCode = newAuthCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
