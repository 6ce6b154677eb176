/*
 * Adds one int to BaseRequest's common fields; the caller must set position, because an unset
 * position stays 0.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the ad query: the ad position to list (21 coupon centre, 209 rest homes).
 */
public class CouponCenterAdRequest extends BaseRequest {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
