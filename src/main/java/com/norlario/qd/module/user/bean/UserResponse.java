/*
 * Profile data returned after a mobile or nickname change: the user id with the current mobile and
 * nickname, the same fields UserEditRequest can change.
 */
package com.norlario.qd.module.user.bean;

/**
 * 修改手机号 / 昵称后返回的用户资料。
 */
public class UserResponse {

    private String userId;
    private String mobile;//手机号
    private String nickName;//昵称

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
