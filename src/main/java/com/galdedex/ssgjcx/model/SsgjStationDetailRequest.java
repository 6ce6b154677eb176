/*
 * Carries scode and sname as strings. A SiteListBean from a search answer has the same two fields
 * and can fill this body directly.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for getNearLineStationsListByPage.
 */
public class SsgjStationDetailRequest extends SsgjRequestBase {

    private String scode;

    private String sname;

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
