/*
 * Wrapper whose only field is a list of TicketFile objects; getList returns it as stored.
 */
package com.elterix.transit.ticket;

import java.util.List;

/**
 * The images of a work order.
 */
public class TicketFileList {

    private List<TicketFile> list;

    public List<TicketFile> getList() {
        return list;
    }
}
