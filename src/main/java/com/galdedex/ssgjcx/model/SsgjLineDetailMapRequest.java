/*
 * Sends lid with a lat/lng position. Here the coordinates are strings, while
 * SsgjNearLineStationModel keeps sitelat/sitelon as doubles, so a caller converts them, for
 * example 30.5 to "30.5".
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for getLineDetaiMap.
 */
public class SsgjLineDetailMapRequest extends SsgjRequestBase {

    private String lid;

    private String lat;

    private String lng;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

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
