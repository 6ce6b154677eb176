/*
 * Extends the QDTBaseRes envelope with a UserInfo result, so success is judged by the inherited
 * fields.
 */
package com.norlario.qd.module.user.base;

import com.norlario.qd.core.bean.UserInfo;

/**
 * 三方登录的返回：result 是登录后的用户信息。
 */
public class UnitQDUserInfoRes extends QDTBaseRes {

    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
