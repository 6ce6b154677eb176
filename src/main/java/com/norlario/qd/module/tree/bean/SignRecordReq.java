/*
 * Used both for signing in and for the monthly query; getSignInfoByMonth sets only signTime, to a
 * month, leaving the other three fields null.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 签到请求
 */
public class SignRecordReq {

    /**
     * Its format depends on the caller: the monthly query puts a month here, while signRecord
     * callers supply their own value.
     */
    private String signTime;
    private String userId;
    private String userMobile;
    private String treeId;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }
}
