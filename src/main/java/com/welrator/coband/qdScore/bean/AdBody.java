/*
 * Adds one ad code String to BaseRequest. It is null until set and is not checked here.
 */
package com.welrator.coband.qdScore.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the ad query by ad code.
 */
public class AdBody extends BaseRequest {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
