/*
 * Serializable position with no setters, so both coordinates are fixed at construction; the
 * strings are stored as given, without parsing or range checks.
 */
package com.dallanex.qingdaonfc.lib.location;

import java.io.Serializable;

/**
 * A position: latitude and longitude as strings.
 */
public class GspLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private String latitude;
    private String longitude;

    public GspLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
