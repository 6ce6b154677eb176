/*
 * Holds a show ticket's extra fields as strings exactly as received, so values such as showTime
 * and price are displayed without parsing or formatting. Being Serializable, it can be put whole
 * into an Intent or Bundle. Every field is a String, which is Serializable too, so no field blocks
 * that.
 */
package com.welrator.coband.cardbag.bean;

import java.io.Serializable;

/**
 * Extra data of a show ticket (kindCode DMGP), handed to the ticket detail page.
 */
public class TicketExtendInfo implements Serializable {

    /**
     * Set separately from CardTicket's own orderId; nothing here keeps the two equal.
     */
    private String orderId;
    private String subOrderId;
    private String showPic;
    private String showTime;
    private String venueName;
    private String saletype;
    /**
     * price is text, not a number, so it is shown as received and would need parsing before any
     * arithmetic.
     */
    private String price;
    private String projectName;
    private String orderSource;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
