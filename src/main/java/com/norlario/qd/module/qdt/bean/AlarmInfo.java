/*
 * Holds one stored alarm: its row id, its number, its time, and its repeat days kept both as a
 * seven-character flag string and as display text. The empty constructor serves setter-based
 * filling, and the other fills every field at once.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 闹钟（本地数据库的一行）
 */
public class AlarmInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String no; //闹钟编号 1-3
    private String time; //HH:mm
    /**
     * Position 0 is Monday and position 6 is Sunday, so "1000001" repeats on Monday and Sunday.
     */
    private String repeat; //七位，周一到周日，1 为重复
    /**
     * Not derived from repeat in this class; whoever changes one must update the other to keep
     * them in step.
     */
    private String showDate; //显示的重复日期

    public AlarmInfo() {
    }

    public AlarmInfo(int id, String no, String time, String repeat, String showDate) {
        this.id = id;
        this.no = no;
        this.time = time;
        this.repeat = repeat;
        this.showDate = showDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
}
