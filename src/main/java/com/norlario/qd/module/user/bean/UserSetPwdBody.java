/*
 * Payment-password body shared by two calls: UserPayModule.setPayPwd fills both fields, while
 * pwdValidate fills only payPassword.
 */
package com.norlario.qd.module.user.bean;

/**
 * 设置 / 校验支付密码的请求体；faceToken 只在设置时带上（刷脸后拿到的凭证）。
 */
public class UserSetPwdBody {

    private String payPassword;//支付密码
    private String faceToken;//人脸核验凭证

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }
}
