/*
 * Holds one request's business serial number, card number, status and creation time as strings.
 * Each has a getter only and stays null unless parsing fills it.
 */
package com.elterix.transit.ticket;

/**
 * One refund request for a broken card.
 */
public class TicketRepair {

    private String bizSerialNo;
    private String cardNo;
    private String status;
    private String createTime;

    public String getBizSerialNo() {
        return bizSerialNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
