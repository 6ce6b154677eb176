/*
 * Carries the one type string that getActive receives, set without a check.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 活动配置请求
 */
public class ActiveRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
