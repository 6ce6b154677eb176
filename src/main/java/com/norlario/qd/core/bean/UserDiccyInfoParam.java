/*
 * Request body that carries only the user id.
 */
package com.norlario.qd.core.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 用户币种信息查询参数。
 */
public class UserDiccyInfoParam extends BaseRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
