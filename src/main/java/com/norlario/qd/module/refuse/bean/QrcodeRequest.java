/*
 * Holds a user ID and a sanitation company ID preset to a fixed value; the QR presenter sends an
 * instance when fetching code content.
 */
package com.norlario.qd.module.refuse.bean;

public class QrcodeRequest {

    private String userId;
    private String sanitationCoID = "YOUR_SANITATION_CO_ID";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSanitationCoID() {
        return sanitationCoID;
    }

    public void setSanitationCoID(String sanitationCoID) {
        this.sanitationCoID = sanitationCoID;
    }

}
