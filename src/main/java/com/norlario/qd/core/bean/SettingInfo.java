/*
 * Stores one set of user preferences as a persistable row: @Table maps the class to bs_settinginfo
 * and @Id marks id as its key, using the dbhelper library's annotations. Every field except id and
 * backUpDate starts with a default, so a freshly built instance already holds a complete settings
 * set before any setter runs. Times are kept as text such as "20:00" and nothing here parses them;
 * accessors pass values through unchanged and toString prints every instance field.
 */
package com.norlario.qd.core.bean;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;

import java.io.Serializable;

@Table(name = "bs_settinginfo")
public class SettingInfo implements Serializable {
    /**
     * Fixes the serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7997064292250824389L;
    /**
     * Key column; as a primitive int it reads 0 until setId assigns a value.
     */
    @Id
    private int id;
    /**
     * 每日提前提醒
     */
    private boolean everyDayNotics = true;
    /**
     * 每日提醒的时间
     */
    private String everyDayNoticsTime = "20:00";
    /**
     * 体力目标
     */
    private Integer sportGoal = 7000;
    /**
     * 睡眠目标
     */
    private int sleepGoal = 600;

    /**
     * Sleep window bounds as "HH:mm" text; with the defaults the start 22:00 is later in the day
     * than the end 08:00, so the window crosses midnight and code comparing them must not assume
     * start comes before end.
     */
    private String sleepStartTime = "22:00";
    private String sleepEndTime = "08:00";

    /**
     * 焦虑信息
     */
    private boolean anliLoss = true;
    /**
     * Boxed Float, unlike the primitive flags, so setLossSpace(null) stores null and unboxing that
     * into a float throws a NullPointerException.
     */
    private Float lossSpace = 5f;
    /**
     * 长时间久坐
     */
    private boolean longTimeSit = true;
    /**
     * Default window 08:00 to 22:00 in the same text form, where start precedes end, unlike the
     * sleep window.
     */
    private String beginTime = "08:00";
    private String endTime = "22:00";
    /**
     * Digits kept as a String, so numeric use needs parsing, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String timeSpace = "10";
    /**
     * 接受手机推送
     * 打电话 信息 网页信息 qq 邮件
     */
    private boolean receiveCall = true;
    /**
     * This and the other receive flags default to true, so every channel is enabled until switched
     * off.
     */
    private boolean receiveSms = true;

    private boolean receiveEmail = true;
    private boolean receiveWebChat = true;
    private boolean receiveQq = true;
    /**
     * No default, so it stays null until set; toString then prints it as 'null' inside quotes.
     */
    private String backUpDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEveryDayNotics() {
        return everyDayNotics;
    }

    public void setEveryDayNotics(boolean everyDayNotics) {
        this.everyDayNotics = everyDayNotics;
    }

    public String getEveryDayNoticsTime() {
        return everyDayNoticsTime;
    }

    public void setEveryDayNoticsTime(String everyDayNoticsTime) {
        this.everyDayNoticsTime = everyDayNoticsTime;
    }

    /**
     * Returns the boxed Integer, which can be null after setSportGoal(null), so callers unboxing
     * into int should check first.
     */
    public Integer getSportGoal() {
        return sportGoal;
    }

    public void setSportGoal(Integer sportGoal) {
        this.sportGoal = sportGoal;
    }

    public int getSleepGoal() {
        return sleepGoal;
    }

    public void setSleepGoal(int sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public boolean isAnliLoss() {
        return anliLoss;
    }

    public void setAnliLoss(boolean anliLoss) {
        this.anliLoss = anliLoss;
    }

    public Float getLossSpace() {
        return lossSpace;
    }

    public void setLossSpace(Float lossSpace) {
        this.lossSpace = lossSpace;
    }

    public boolean isLongTimeSit() {
        return longTimeSit;
    }

    public void setLongTimeSit(boolean longTimeSit) {
        this.longTimeSit = longTimeSit;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeSpace() {
        return timeSpace;
    }

    public void setTimeSpace(String timeSpace) {
        this.timeSpace = timeSpace;
    }

    public boolean isReceiveCall() {
        return receiveCall;
    }

    public void setReceiveCall(boolean receiveCall) {
        this.receiveCall = receiveCall;
    }

    public boolean isReceiveSms() {
        return receiveSms;
    }

    public void setReceiveSms(boolean receiveSms) {
        this.receiveSms = receiveSms;
    }

    public boolean isReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public boolean isReceiveWebChat() {
        return receiveWebChat;
    }

    public void setReceiveWebChat(boolean receiveWebChat) {
        this.receiveWebChat = receiveWebChat;
    }

    public boolean isReceiveQq() {
        return receiveQq;
    }

    public void setReceiveQq(boolean receiveQq) {
        this.receiveQq = receiveQq;
    }


    public String getBackUpDate() {
        return backUpDate;
    }

    public void setBackUpDate(String backUpDate) {
        this.backUpDate = backUpDate;
    }

    public String getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(String sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public String getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(String sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    @Override
    public String toString() {
        // Builds a one-line dump; String fields are wrapped in single quotes while numbers and
        // booleans are printed bare.
        return "SettingInfo{" +
                "id=" + id +
                ", everyDayNotics=" + everyDayNotics +
                ", everyDayNoticsTime='" + everyDayNoticsTime + '\'' +
                ", sportGoal=" + sportGoal +
                ", sleepGoal=" + sleepGoal +
                ", sleepStartTime='" + sleepStartTime + '\'' +
                ", sleepEndTime='" + sleepEndTime + '\'' +
                ", anliLoss=" + anliLoss +
                ", lossSpace=" + lossSpace +
                ", longTimeSit=" + longTimeSit +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeSpace='" + timeSpace + '\'' +
                ", receiveCall=" + receiveCall +
                ", receiveSms=" + receiveSms +
                ", receiveEmail=" + receiveEmail +
                ", receiveWebChat=" + receiveWebChat +
                ", receiveQq=" + receiveQq +
                ", backUpDate='" + backUpDate + '\'' +
                '}';
    }
}
