/*
 * Sends a lat/lng pair, both as strings and both unchecked; the result is read as
 * SsgjNearLineStationModel entries.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for getNearLineStationsList.
 */
public class SsgjNearLineStationRequest extends SsgjRequestBase {

    private String lat;

    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
