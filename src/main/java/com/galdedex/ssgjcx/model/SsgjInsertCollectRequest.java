/*
 * Holds the three strings lid, scode and sname for adding one favourite. No setter checks its
 * argument, so any value, null included, is kept exactly as given.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for insertCollectionData.
 */
public class SsgjInsertCollectRequest extends SsgjRequestBase {

    private String lid;

    private String scode;

    private String sname;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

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
