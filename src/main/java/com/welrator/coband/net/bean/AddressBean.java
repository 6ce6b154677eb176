/*
 * Holds one address record as plain fields with getters and setters and no logic of its own. It is
 * Serializable, so a whole instance can travel through Java serialization, and any field added
 * later must be serializable too.
 */
package com.welrator.coband.net.bean;

import java.io.Serializable;

/**
 * One delivery address of the user.
 */
public class AddressBean implements Serializable {

    private int id;
    private String contactPerson;
    private String contactPhone;
    /**
     * An int code whose values are not defined here. It reads 0 when unset, which cannot be told
     * apart from a real 0.
     */
    private int sex;
    private String tag;
    /**
     * An int flag rather than a boolean. Its meaning rests with the callers that compare it, and
     * an unset value reads 0.
     */
    private int isDefault;
    private String address;
    private String attachAddress;
    /**
     * fullAddress is stored on its own and is not built from address and attachAddress here.
     * Setting one of them never updates the others.
     */
    private String fullAddress;
    private String cityCode;
    /**
     * Latitude and longitude are kept as Strings, so callers must parse them before any map or
     * distance use. Either one is null when missing.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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
}
