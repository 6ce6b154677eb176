/*
 * A MenuTab with an extra label flag and label URL, used as the link type in SmartEduPayItemBean.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

public class EduPayMenuTab extends MenuTab {
    private int labelFlag;
    private String labelUrl;

    public int getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(int labelFlag) {
        this.labelFlag = labelFlag;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }
}
