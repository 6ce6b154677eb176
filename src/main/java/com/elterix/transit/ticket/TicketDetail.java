/*
 * Read-only model of one work order: id, title, content, status and creation time as strings, plus
 * its images as TicketFile objects.
 */
package com.elterix.transit.ticket;

import java.util.List;

/**
 * A feedback work order with its images.
 */
public class TicketDetail {

    private String ticketId;
    private String title;
    private String content;
    private String status;
    private String createTime;
    /**
     * Null, not an empty list, when the parsed data has no files field.
     */
    private List<TicketFile> files;

    public String getTicketId() {
        return ticketId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<TicketFile> getFiles() {
        return files;
    }
}
