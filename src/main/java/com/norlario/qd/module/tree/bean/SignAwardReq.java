/*
 * Carries only the id of the sign-in award to claim.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 领取签到奖励请求
 */
public class SignAwardReq {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
