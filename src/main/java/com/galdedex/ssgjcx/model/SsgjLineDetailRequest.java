/*
 * Holds lid and sid as two unchecked strings on top of the base request, so a null or empty value
 * is kept as given.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for getLineDetailList.
 */
public class SsgjLineDetailRequest extends SsgjRequestBase {

    private String lid;

    private String sid;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
