/*
 * Serializable holder for one record of mixed int and String fields, each with a plain getter and
 * setter and no checks.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

public class EquityApplyBean implements Serializable {

    /**
     * aac001, aae001 and caz183 are primitive ints. They read 0 when never set and cannot hold
     * null, unlike the String fields, which start null.
     */
    private int aac001;
    private int aae001;
    private String aae005;
    private String aae006;
    private String aae007;
    private String aae013;
    private String aae016;
    /**
     * aaeName016 is a separate field from aae016, so setting one leaves the other unchanged.
     */
    private String aaeName016;
    private String aae036;
    private int caz183;

    public int getAac001() {
        return aac001;
    }

    public void setAac001(int aac001) {
        this.aac001 = aac001;
    }

    public int getAae001() {
        return aae001;
    }

    public void setAae001(int aae001) {
        this.aae001 = aae001;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    public String getAae007() {
        return aae007;
    }

    public void setAae007(String aae007) {
        this.aae007 = aae007;
    }

    public String getAae013() {
        return aae013;
    }

    public void setAae013(String aae013) {
        this.aae013 = aae013;
    }

    public String getAae016() {
        return aae016;
    }

    public void setAae016(String aae016) {
        this.aae016 = aae016;
    }

    public String getAae036() {
        return aae036;
    }

    public void setAae036(String aae036) {
        this.aae036 = aae036;
    }

    public int getCaz183() {
        return caz183;
    }

    /**
     * Stores the int as given with no range check, so negative values are kept too.
     */
    public void setCaz183(int caz183) {
        this.caz183 = caz183;
    }

    public String getAaeName016() {
        return aaeName016;
    }

    public void setAaeName016(String aaeName016) {
        this.aaeName016 = aaeName016;
    }
}
