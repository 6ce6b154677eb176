/*
 * One sign-in record pairing a signTime string with an int status, which reads 0 when unset and
 * has no named values here.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 签到记录
 */
public class SignRecordVo {

    private String signTime;
    private int status;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
