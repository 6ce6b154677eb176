/*
 * total is parsed separately from list, so the two need not agree, and total is 0 when absent.
 */
package com.elterix.transit.ticket;

import java.util.List;

/**
 * A page of feedback work orders.
 */
public class TicketPager {

    private int total;
    private List<TicketDetail> list;

    public int getTotal() {
        return total;
    }

    public List<TicketDetail> getList() {
        return list;
    }
}
