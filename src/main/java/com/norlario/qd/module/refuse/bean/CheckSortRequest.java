/*
 * Carries the scanned QR code and a sanitation company ID, which starts at a fixed preset value,
 * as plain get/set properties for the sorting-record check.
 */
package com.norlario.qd.module.refuse.bean;

public class CheckSortRequest {

    private String qrCode;
    private String sanitationCoID = "YOUR_SANITATION_CO_ID";

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSanitationCoID() {
        return sanitationCoID;
    }

    public void setSanitationCoID(String sanitationCoID) {
        this.sanitationCoID = sanitationCoID;
    }

}
