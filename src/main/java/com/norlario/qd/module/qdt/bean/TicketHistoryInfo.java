/*
 * Exposes getters only: the class never assigns message, status or ticketInfo, so they read null,
 * 0 and null unless written directly to the fields.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

public class TicketHistoryInfo implements Serializable{

    private String message;
    private int status;
    private List<TicketHistoryItemInfo> ticketInfo;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<TicketHistoryItemInfo> getTicketInfo() {
        return ticketInfo;
    }


}
