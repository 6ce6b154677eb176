/*
 * Carries the fields of a delivery address change for one order, keyed by orderid, as a plain
 * mutable holder with a getter and setter per field.
 */
package com.norlario.qd.module.qdt.bean;

public class ChangeAddressRequest {

    /**
     * Property names such as dest_tel come straight from these fields and their accessors, so
     * renaming one changes the name that any mapper working by field or by getter sees.
     */
    private String orderid;
    private String dest_contact;
    private String dest_address;
    private String dest_tel;
    private String dest_mobile;
    /**
     * address is kept apart from dest_address; neither setter copies one into the other.
     */
    private String address;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDest_contact() {
        return dest_contact;
    }

    public void setDest_contact(String dest_contact) {
        this.dest_contact = dest_contact;
    }

    public String getDest_tel() {
        return dest_tel;
    }

    public void setDest_tel(String dest_tel) {
        this.dest_tel = dest_tel;
    }

    public String getDest_mobile() {
        return dest_mobile;
    }

    public void setDest_mobile(String dest_mobile) {
        this.dest_mobile = dest_mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDest_address() {
        return dest_address;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
    }
}
