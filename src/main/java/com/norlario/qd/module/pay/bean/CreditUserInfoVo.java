/*
 * Credit wallet summary: whether it is open, a score and an estimated period.
 */
package com.norlario.qd.module.pay.bean;

/**
 * des   : 信用卡钱包信息实体
 */
public class CreditUserInfoVo {

    /**
     * Boxed Boolean and Double can both be null when unset, and unboxing either straight into
     * boolean or double would throw NullPointerException.
     */
    private Boolean openFlag;//信用卡是否开通 true开通 false没开通
    private Double score;//信用卡评分
    private String estimationPeriod;//预估期限

    public Boolean getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(Boolean openFlag) {
        this.openFlag = openFlag;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getEstimationPeriod() {
        return estimationPeriod;
    }

    public void setEstimationPeriod(String estimationPeriod) {
        this.estimationPeriod = estimationPeriod;
    }
}
