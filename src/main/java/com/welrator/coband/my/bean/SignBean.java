/*
 * Plain data holder for sign-in state. Both counters are boxed Integer, so they can be null when
 * not set, and callers must check before unboxing.
 */
package com.welrator.coband.my.bean;

import com.norlario.qd.core.bean.MenuTab;

public class SignBean {
    private Integer signFlag;//签到标记位
    private Integer signCount;//签到次数
    private MenuTab appVO;

    public Integer getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(Integer signFlag) {
        this.signFlag = signFlag;
    }

    public Integer getSignCount() {
        return signCount;
    }

    public void setSignCount(Integer signCount) {
        this.signCount = signCount;
    }

    public MenuTab getAppVO() {
        return appVO;
    }

    public void setAppVO(MenuTab appVO) {
        this.appVO = appVO;
    }
}
