/*
 * Adds the scanned code and an organisation id to BaseRequest. Both are plain Strings, null until
 * set, and nothing here checks that the orgId belongs to the code.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the web platform login by QR code: the scanned code and the chosen organisation.
 */
public class MerchantLoginBody extends BaseRequest {

    private String code;
    private String orgId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
