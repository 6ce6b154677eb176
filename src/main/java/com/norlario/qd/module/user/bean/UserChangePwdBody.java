/*
 * Request body for changing the payment password, filled by UserPayModule.changePayPwd from the
 * old and new passwords it is given.
 */
package com.norlario.qd.module.user.bean;

/**
 * 修改支付密码的请求体：原密码和新密码。
 */
public class UserChangePwdBody {

    private String oldPassword;//原支付密码
    private String newPassword;//新支付密码

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
