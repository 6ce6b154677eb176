/*
 * Request body that adds the city name to BaseRequest for the weather query.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the weather query: the city the user is in.
 */
public class WeatherQueryRequest extends BaseRequest {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
