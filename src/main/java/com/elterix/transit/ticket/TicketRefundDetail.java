/*
 * Holds one step's status, remark, amount and update time, all as strings. The amount is never
 * parsed to a number here, so callers must parse it.
 */
package com.elterix.transit.ticket;

/**
 * One step of a broken-card refund.
 */
public class TicketRefundDetail {

    private String status;
    private String remark;
    private String amount;
    private String updateTime;

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
