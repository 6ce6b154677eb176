/*
 * Adds one int to BaseRequest's common fields; grantTime must be set to the slot being claimed,
 * because an unset value stays 0.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the timed coupon claim: the grant time slot chosen in the coupon centre.
 */
public class CouponsGrantRequest extends BaseRequest {

    private int grantTime;

    public int getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(int grantTime) {
        this.grantTime = grantTime;
    }
}
