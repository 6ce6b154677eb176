/*
 * Holds a phone number together with a sanitation company ID that starts at a fixed preset value,
 * both exposed as plain get/set properties.
 */
package com.norlario.qd.module.refuse.bean;

public class GetUserIdRequest {
    private String phone;
    private String sanitationCoID = "YOUR_SANITATION_CO_ID";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSanitationCoID() {
        return sanitationCoID;
    }

    public void setSanitationCoID(String sanitationCoID) {
        this.sanitationCoID = sanitationCoID;
    }
}
