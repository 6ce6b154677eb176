/*
 * Holds the tickets for a refund request, which Gson reads from snb_ticket, order_no, oem_ticket
 * and app_code. Only snbTicket has a setter, so the other three keep whatever deserialization gave
 * them.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class RefundTicket {
    @SerializedName("snb_ticket")
    private String snbTicket;

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("oem_ticket")
    private String oemTicket;

    @SerializedName("app_code")
    private String appCode;


    public String getAppCode() {
        return appCode;
    }

    public String getOemTicket() {
        return oemTicket;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSnbTicket() {
        return snbTicket;
    }

    public void setSnbTicket(String snbTicket) {
        this.snbTicket = snbTicket;
    }
}
