/*
 * An id and label pair for a filter choice; the two-argument constructor builds fixed choices in
 * code, while the empty one leaves id 0 and val null.
 */
package com.welrator.coband.home.bean;

/**
 * An institution type or sort choice of the filter.
 */
public class SmartEduOrgTypeBean {

    private int id;
    private String val;

    public SmartEduOrgTypeBean() {
    }

    public SmartEduOrgTypeBean(int id, String val) {
        this.id = id;
        this.val = val;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
