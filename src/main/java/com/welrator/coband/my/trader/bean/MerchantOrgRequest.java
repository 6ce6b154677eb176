/*
 * Adds only orgId to BaseRequest's fields; the value is stored as set, with no check, so it may be
 * null.
 */
package com.welrator.coband.my.trader.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the merchant login for one organisation.
 */
public class MerchantOrgRequest extends BaseRequest {

    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
