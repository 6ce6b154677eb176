/*
 * Holds one weekday entry of an alarm's repeat choice, pairing the text shown with whether that
 * day is selected.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 闹钟的重复日期（一周中的一天）
 */
public class AlarmDateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String showDate;
    /**
     * Defaults to false, so a new entry starts unselected.
     */
    private boolean checked;

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
