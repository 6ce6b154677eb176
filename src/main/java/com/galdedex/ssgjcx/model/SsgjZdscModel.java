/*
 * Holds a favourites answer: total as a long, list of ListBean rows, and servertime. Each row
 * holds eleven strings: lname, sname, endsite, bussitecount, busdistance, bustime, starttime,
 * endtime, lid, scode and cid. Any field that is never set stays null, or 0 for total, so a row
 * can be read without a check only for the fields the answer actually filled.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * Answer of getIndexCollection / getCollectionListByPage: the favourite lines.
 */
public class SsgjZdscModel {

    /**
     * Set independently of list; nothing here keeps it equal to list.size().
     */
    private long total;

    private List<ListBean> list;

    private String servertime;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    /**
     * Besides lname and lid, each row has its own sname and scode. One row therefore holds every
     * value needed for a SsgjInsertCollectRequest (lid, scode, sname) or a SsgjInsertGetBusRequest
     * (sname, scode, lname, lid).
     */
    public static class ListBean {

        private String lname;

        private String sname;

        private String endsite;

        private String bussitecount;

        private String busdistance;

        private String bustime;

        private String starttime;

        private String endtime;

        private String lid;

        private String scode;

        /**
         * cid is a string kept as set, and no other model here has a field of that name.
         */
        private String cid;

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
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

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }
}
