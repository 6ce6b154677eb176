/*
 * Identifies an uploaded image by id and name; UploadImageCallback parses its response into this
 * type.
 */
package com.elterix.transit.ticket;

/**
 * An image uploaded to a work order.
 */
public class TicketFile {

    private String fileId;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
