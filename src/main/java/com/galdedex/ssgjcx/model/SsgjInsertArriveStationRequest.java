/*
 * Request body for insertArriveStation: adds sname, scode, lid, lname and busno to
 * SsgjRequestBase, each a String with a setter and no getter. scode and lid stay Strings although
 * the sample values 285 and 2815 are numeric.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

public class SsgjInsertArriveStationRequest extends SsgjRequestBase {

    /**
     * uid : 99
     * token : <token>
     * sname : 科技中等专业学校
     * scode : 285
     * lid : 2815
     * lname : 26区间
     * busno : LM2633
     */

    private String sname;
    private String scode;
    private String lid;
    private String lname;
    private String busno;

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setBusno(String busno) {
        this.busno = busno;
    }
}
