/*
 * Adds just the scanned code String to BaseRequest, with no checking. It is null until set.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the organisation query for a scanned merchant code.
 */
public class MerchantQueryBody extends BaseRequest {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
