/*
 * Request body extending BaseRequest that carries a list of strings in ticketRecordList.
 */
package com.welrator.coband.qdScore.bean;

import com.norlario.qd.core.base.BaseRequest;

import java.util.List;

public class ReceiveTicketBody extends BaseRequest {

    private List<String> ticketRecordList;


    public List<String> getTicketRecordList() {
        return ticketRecordList;
    }

    public void setTicketRecordList(List<String> ticketRecordList) {
        this.ticketRecordList = ticketRecordList;
    }

}
