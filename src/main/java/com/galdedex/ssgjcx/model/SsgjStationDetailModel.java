/*
 * Holds busList rows plus a servertime string. Unlike SsgjNearLineStationModel, it has no sitelat,
 * sitelon, scode, sname or distance, so the caller must keep those from the station it asked
 * about.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * One station with its lines (getNearLineStationsListByPage).
 */
public class SsgjStationDetailModel {

    /**
     * Null until set, and setBusList stores the caller's list object rather than a copy.
     */
    private List<BusListBean> busList;

    /**
     * A plain string set alongside the rows; nothing here parses or compares it.
     */
    private String servertime;

    public List<BusListBean> getBusList() {
        return busList;
    }

    public void setBusList(List<BusListBean> busList) {
        this.busList = busList;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    /**
     * Every field is text, so a value such as busdistance or bustime needs parsing before any
     * arithmetic or ordering.
     */
    public static class BusListBean {

        private String lname;

        private String lid;

        private String endsite;

        private String bussitecount;

        private String busdistance;

        private String bustime;

        private String starttime;

        private String endtime;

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

        public String getEndsite() {
            return endsite;
        }

        public void setEndsite(String endsite) {
            this.endsite = endsite;
        }

        public String getBussitecount() {
            return bussitecount;
        }

        public void setBussitecount(String bussitecount) {
            this.bussitecount = bussitecount;
        }

        public String getBusdistance() {
            return busdistance;
        }

        public void setBusdistance(String busdistance) {
            this.busdistance = busdistance;
        }

        public String getBustime() {
            return bustime;
        }

        public void setBustime(String bustime) {
            this.bustime = bustime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
