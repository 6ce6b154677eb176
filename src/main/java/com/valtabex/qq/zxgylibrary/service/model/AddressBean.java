/*
 * Data holder for one delivery address, with a getter and setter per field. It is Serializable, so
 * it can travel in an Intent extra or Bundle. Coordinates are stored as strings, and tag and sex
 * as ints whose codes are not defined here.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * One delivery address.
 */
public class AddressBean implements java.io.Serializable {

    /**
     * Numeric tag. tagDesc is a separate string, and nothing here keeps the two in step.
     */
    private int tag;

    private String tagDesc;

    private String attachAddress;

    /**
     * attachAddress, fullAddress and address are independent fields; no method here builds one
     * from the others.
     */
    private String fullAddress;

    private String contactPerson;

    /**
     * An int code, 0 when never set, since Java defaults ints to 0.
     */
    private int sex;

    private String contactPhone;

    /**
     * Kept as text, like longitude, so callers parse it before using it as a number.
     */
    private String latitude;

    private String longitude;

    private String address;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getAttachAddress() {
        return attachAddress;
    }

    public void setAttachAddress(String attachAddress) {
        this.attachAddress = attachAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
