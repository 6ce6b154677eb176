/*
 * Holds one station of the nearby answer: sitelat/sitelon as doubles, scode, sname, distance and
 * servertime as strings, and a busList of BusListBean rows. Nothing here computes or checks a
 * value. busList stays null until it is set, and the two doubles default to 0.0, so an unset
 * position looks the same as a real 0,0 point.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * One nearby station with the lines that stop there (getNearLineStationsList).
 */
public class SsgjNearLineStationModel {

    /**
     * Kept as a double, while the request bodies take lat and lng as strings, so a position
     * changes type between the request and the answer.
     */
    private double sitelat;

    private double sitelon;

    private String scode;

    private String sname;

    /**
     * Distance is text, so ordering stations by it needs a parse first: compared as strings, "10"
     * sorts before "9".
     */
    private String distance;

    /**
     * The setter stores the caller's list object itself, so later changes to that list show
     * through getBusList.
     */
    private List<BusListBean> busList;

    private String servertime;

    public double getSitelat() {
        return sitelat;
    }

    public void setSitelat(double sitelat) {
        this.sitelat = sitelat;
    }

    public double getSitelon() {
        return sitelon;
    }

    public void setSitelon(double sitelon) {
        this.sitelon = sitelon;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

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
     * Has the same eight string fields as SsgjStationDetailModel.BusListBean but is a separate
     * type, so a row from one answer must be copied field by field to be used as the other.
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
