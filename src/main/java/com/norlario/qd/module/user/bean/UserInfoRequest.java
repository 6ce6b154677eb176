/*
 * Request body carrying only the userId of the user to look up.
 */
package com.norlario.qd.module.user.bean;

/**
 * 按用户 id 查询的请求体。
 */
public class UserInfoRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
