/*
 * Holds coordinates and an id as plain strings, with no parsing, range check or default. Any field
 * the caller does not set stays null.
 */
package com.welrator.coband.home.resthome.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the rest home queries: the user's position for the list, the institution id for the detail.
 */
public class PensionRequest extends BaseRequest {

    /**
     * Latitude and longitude are text, so their format and precision are whatever the caller puts
     * in.
     */
    private String latitude;
    private String longitude;
    private String id;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
