/*
 * Monthly sign-in summary: signDays reads 0 when unset and is not tied to the size of signAwards,
 * which may be null.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

/**
 * 每月签到信息
 */
public class SignInfoVo {

    private int signDays;
    private List<SignAwardVo> signAwards;

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public List<SignAwardVo> getSignAwards() {
        return signAwards;
    }

    public void setSignAwards(List<SignAwardVo> signAwards) {
        this.signAwards = signAwards;
    }
}
