/*
 * Holds the data for one sign-in award: id, display name, image and title, the required number of
 * days, the sign-in count for the week, the week and month it belongs to, and activity and batch
 * details. It has no logic beyond getters and setters. Its field names match the keys listed in
 * the sample below.
 */
package com.norlario.qd.module.tree.bean;

public class SignAwardVo {

    /**
     * id : a4abe18f05c7448cb32b098b464fb97d
     * limitDays : 10
     * name : 新生代标准面包机
     * receivedAward : false
     * signDaysInWeek : 4
     * signWeekEnd : 2018-11-10
     * valid : true
     * signMonth : 2018-11
     * signWeekStart : 2018-11-05
     */

    private String id;
    /**
     * Image is not in the sample; if it is never set, it stays null.
     */
    private String image;
    /**
     * Counts default to 0 and booleans to false when not set, so an award that was never filled
     * reads as neither valid nor received.
     */
    private int limitDays;
    private String name;
    private boolean receivedAward;
    private int signDaysInWeek;
    /**
     * The week boundaries and the month are kept as plain strings in the form shown in the sample.
     * Nothing here parses or range-checks them.
     */
    private String signWeekEnd;
    private boolean valid;
    private String signMonth;
    private String signWeekStart;
    /**
     * signType, activityId, batchId, showTitle, batchMoney and weekOfMonth are not in the sample.
     * They stay null or 0 until set.
     */
    private String signType;
    private String activityId;
    private String batchId;
    private String showTitle;
    private int batchMoney;
    private int weekOfMonth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReceivedAward() {
        return receivedAward;
    }

    public void setReceivedAward(boolean receivedAward) {
        this.receivedAward = receivedAward;
    }

    public int getSignDaysInWeek() {
        return signDaysInWeek;
    }

    public void setSignDaysInWeek(int signDaysInWeek) {
        this.signDaysInWeek = signDaysInWeek;
    }

    public String getSignWeekEnd() {
        return signWeekEnd;
    }

    public void setSignWeekEnd(String signWeekEnd) {
        this.signWeekEnd = signWeekEnd;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getSignMonth() {
        return signMonth;
    }

    public void setSignMonth(String signMonth) {
        this.signMonth = signMonth;
    }

    public String getSignWeekStart() {
        return signWeekStart;
    }

    public void setSignWeekStart(String signWeekStart) {
        this.signWeekStart = signWeekStart;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public int getBatchMoney() {
        return batchMoney;
    }

    public void setBatchMoney(int batchMoney) {
        this.batchMoney = batchMoney;
    }

    public int getWeekOfMonth() {
        return weekOfMonth;
    }

    public void setWeekOfMonth(int weekOfMonth) {
        this.weekOfMonth = weekOfMonth;
    }
}
