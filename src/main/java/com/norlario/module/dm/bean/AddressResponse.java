/*
 * Serializable container for shipping addresses. The outer class holds no fields; the nested
 * DataListBean is what getShippingAdd in DaMaiNewModule returns as a list, one element per saved
 * address.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 收货地址列表
 */
public class AddressResponse implements Serializable {

    /**
     * One saved address: contact person and phone, the full address as a single string, a city
     * code and a default marker.
     */
    public static class DataListBean implements Serializable {

        private String contactPerson;
        private String contactPhone;
        private String fullAddress;
        private String cityCode;
        /**
         * Kept as an int rather than a boolean, so it reads 0 when the response leaves it out.
         */
        private int isDefault;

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

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
