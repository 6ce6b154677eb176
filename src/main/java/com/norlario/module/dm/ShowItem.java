/*
 * One flat class serves both header rows and entry rows, filled only through setters. A reader
 * checks getIsTitle before using the entry fields, which stay null on a header unless they are
 * set.
 */
package com.norlario.module.dm;

/**
 * 演出/票夹列表条目, isTitle 为 true 时作为分组标题
 */
public class ShowItem {

    private boolean isTitle;
    private String title;
    private String name;
    private String time;
    private String address;
    /**
     * cost, price, minPrice and maxPrice are all text. Showing a range such as "80" to "380" is a
     * string join, and ordering by price needs a parse first, because as strings "380" sorts
     * before "80".
     */
    private String cost;
    private String price;
    private String minPrice;
    private String maxPrice;
    /**
     * A String here, while RecommendTypeItem keeps prictureId as an int resource id, so a value
     * cannot move between the two classes without conversion.
     */
    private String prictureId;
    private String projectId;
    /**
     * setLabel stores the caller's array, and getLabel returns that same array, so writing into it
     * changes this item.
     */
    private String[] label;
    /**
     * walletType, orderSource, saletype, ticketType, subOrderId and tradecenterOrderId are
     * separate strings. Nothing here requires one to be set when another is, and nothing checks
     * that they agree.
     */
    private String walletType;
    private String orderSource;
    private String saletype;
    private String ticketType;
    private String subOrderId;
    private String tradecenterOrderId;

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPrictureId() {
        return prictureId;
    }

    public void setPrictureId(String prictureId) {
        this.prictureId = prictureId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String[] getLabel() {
        return label;
    }

    public void setLabel(String[] label) {
        this.label = label;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getTradecenterOrderId() {
        return tradecenterOrderId;
    }

    public void setTradecenterOrderId(String tradecenterOrderId) {
        this.tradecenterOrderId = tradecenterOrderId;
    }
}
