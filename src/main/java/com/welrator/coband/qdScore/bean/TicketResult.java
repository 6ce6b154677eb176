/*
 * Serializable data object for one ticket, with plain getters and setters and no validation.
 * QuanListAdapter reads name, dates, explanation and receiveStatus. TicketRecordAdapter reads the
 * same display fields plus ticketType and ticketStatus. The int and long fields default to 0 when
 * never set, which both adapters treat as a non-matching code.
 */
package com.welrator.coband.qdScore.bean;

import java.io.Serializable;

public class TicketResult implements Serializable {

    private int id;
    private int userId;
    private String userMobile;
    private String receiveCondition;
    private String ticketId;
    private String busTicketId;
    /**
     * TicketRecordAdapter gives codes 1 to 5 the same button label; other codes leave the label
     * unchanged.
     */
    private int ticketType;
    private String ticketCode;
    private String ticketName;
    /**
     * Start and end are passed to CommonUtils.getDateToString with pattern yyyy/MM/dd and shown as
     * one "start-end" range.
     */
    private long ticketStartTime;
    private long ticketEndTime;
    /**
     * In TicketRecordAdapter, 1 enables the button, 2 marks it used, 3 expired and 4 activated;
     * other values leave the button state as it was.
     */
    private int ticketStatus;

    private String iosGoPage;
    private String androidGoPage;
    private int number;
    private String forBus;
    private String h5Url;
    /**
     * Null or empty is shown as blank text by both adapters.
     */
    private String explainInfo;
    /**
     * Only 1 counts as already claimed in QuanListAdapter; every other value, including the
     * default 0, leaves the claim button enabled.
     */
    private int receiveStatus;

    private int appType;
    private String appId;
    private String appName;
    private int addToolBar;


    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * Stores the parameter named user_mobile into userMobile.
     */
    public void setUserMobile(String user_mobile) {
        this.userMobile = user_mobile;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getBusTicketId() {
        return busTicketId;
    }

    public void setBusTicketId(String busTicketId) {
        this.busTicketId = busTicketId;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(String receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public long getTicketStartTime() {
        return ticketStartTime;
    }

    public void setTicketStartTime(long ticketStartTime) {
        this.ticketStartTime = ticketStartTime;
    }

    public long getTicketEndTime() {
        return ticketEndTime;
    }

    public void setTicketEndTime(long ticketEndTime) {
        this.ticketEndTime = ticketEndTime;
    }

    public String getIosGoPage() {
        return iosGoPage;
    }

    public void setIosGoPage(String iosGoPage) {
        this.iosGoPage = iosGoPage;
    }

    public String getAndroidGoPage() {
        return androidGoPage;
    }

    public void setAndroidGoPage(String androidGoPage) {
        this.androidGoPage = androidGoPage;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getForBus() {
        return forBus;
    }

    public void setForBus(String forBus) {
        this.forBus = forBus;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getExplainInfo() {
        return explainInfo;
    }

    public void setExplainInfo(String explainInfo) {
        this.explainInfo = explainInfo;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAddToolBar() {
        return addToolBar;
    }

    public void setAddToolBar(int addToolBar) {
        this.addToolBar = addToolBar;
    }
}
