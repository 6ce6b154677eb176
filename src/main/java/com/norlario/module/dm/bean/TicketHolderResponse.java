/*
 * Holds order-related fields as a mutable bean: project, order and sub-order ids, status, source,
 * amounts, show time, city, venue, trader, a picture value and an untyped list of exchange ticket
 * methods. Every value is set and read back unchanged. Nothing parses amounts or times or keeps
 * fields consistent with each other.
 */
package com.norlario.module.dm.bean;

import java.util.ArrayList;

public class TicketHolderResponse {
    private String projectId;
    private String showPic;
    private String subOrderId;
    /**
     * This is a raw ArrayList, so its elements have no declared type and reading them needs casts.
     * In SidedDetailsResponse the same name is a single String, so the two classes can't be filled
     * from the same value without conversion.
     */
    private ArrayList exchangeTicketMethod;
    /**
     * totalAmount and price are separate Strings. Nothing here computes one from the other or
     * formats them, unlike TradeInfoResponse.getTotalAmount, which pads to two decimals.
     */
    private String totalAmount;
    private String orderStatus;
    private String voucherId;
    /**
     * The field is saletype with a lower-case t, and bean-based mapping derives the property name
     * saletype from getSaletype and setSaletype.
     */
    private String saletype;
    private String projectName;
    private String orderSource;
    private String orderId;
    private String traderName;
    /**
     * showTime is kept as text, with no date parsing, so ordering shows by time is up to the
     * caller.
     */
    private String showTime;
    private String cityName;
    private String venueName;
    private String price;

    /**
     * Getters and setters are interleaved in no fixed order. Each getter returns the stored value
     * as is, or null if it was never set.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setExchangeTicketMethod(ArrayList exchangeTicketMethod) {
        this.exchangeTicketMethod = exchangeTicketMethod;
    }
    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getSaletype() {
        return saletype;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
    public String getShowPic() {
        return showPic;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public ArrayList getExchangeTicketMethod() {
        return exchangeTicketMethod;
    }

    public String getShowTime() {
        return showTime;
    }
    public String getCityName() {
        return cityName;
    }
    public String getVenueName() {
        return venueName;
    }
    public String getTraderName() {
        return traderName;
    }
    public String getOrderId() {
        return orderId;
    }
    public String getOrderSource() {
        return orderSource;
    }
    public String getOrderStatus() {
        return orderStatus;
    }
    public String getProjectName() {
        return projectName;
    }
    public String getSubOrderId() {
        return subOrderId;
    }
    public String getTotalAmount() {
        return totalAmount;
    }
    public String getVoucherId() {
        return voucherId;
    }
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
