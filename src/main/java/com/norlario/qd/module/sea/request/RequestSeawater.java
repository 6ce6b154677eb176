package com.norlario.qd.module.sea.request;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Beach page request.
 */
public class RequestSeawater extends BaseRequest {

    private String spotId;

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }
}
