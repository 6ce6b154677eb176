/*
 * Holds three independent result lists: addressList of AddressListBean with one address, lineList
 * of LineListBean with lname and lid, and siteList of SiteListBean with sname and scode. Each list
 * stays null until it is set, so code that shows results checks each one before iterating.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * Answer of appSearch: matching lines, stations and places.
 */
public class SsgjSearchModel {

    private List<AddressListBean> addressList;

    private List<LineListBean> lineList;

    private List<SiteListBean> siteList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public void setLineList(List<LineListBean> lineList) {
        this.lineList = lineList;
    }

    public List<SiteListBean> getSiteList() {
        return siteList;
    }

    public void setSiteList(List<SiteListBean> siteList) {
        this.siteList = siteList;
    }

    public static class AddressListBean {

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class LineListBean {

        private String lname;

        private String lid;

        /**
         * Leaves both fields null. It has to be written out because declaring the two-argument
         * constructor removes Java's implicit default constructor.
         */
        public LineListBean() {
        }

        public LineListBean(String lid, String lname) {
            this.lid = lid;
            this.lname = lname;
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

    public static class SiteListBean {

        private String sname;

        private String scode;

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
    }
}
