/*
 * Holds one ticket as read from the ticket list. Because it is a MenuTab subclass, a ticket can be
 * passed to ARouterUtils like any menu entry. The money amounts are doubles and endDate is a long,
 * all taken as given; extendInfo stays null unless it is set.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.bean.MenuTab;

/**
 * One ticket of the card bag. It is a MenuTab, so a ticket with an H5 page is opened by the normal navigation.
 */
public class CardTicket extends MenuTab {

    /**
     * Tells the kind of ticket; the show kind DMGP is the one that carries extendInfo.
     */
    private String kindCode;
    private String orderId;
    private String url;
    private String scene;
    private double batchMoney;
    private double limitMoney;
    private long endDate;
    /**
     * Uses the boolean bean naming (isUsed and setUsed), and an unset value reads as false.
     */
    private boolean isUsed;
    private String ticketName;
    /**
     * Its type is Serializable, so the show data can also travel on its own as an Intent or Bundle
     * extra.
     */
    private TicketExtendInfo extendInfo;

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public double getBatchMoney() {
        return batchMoney;
    }

    public void setBatchMoney(double batchMoney) {
        this.batchMoney = batchMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public TicketExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(TicketExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }
}
