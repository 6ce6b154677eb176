/*
 * Holds sname, scode, lname and lid as plain strings on top of the base request. The same four
 * names and types appear in SsgjZdscModel.ListBean, so a row from that answer can fill this body
 * field by field.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for insertGetBus.
 */
public class SsgjInsertGetBusRequest extends SsgjRequestBase {

    private String sname;

    private String scode;

    private String lname;

    private String lid;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
