/*
 * Plain data holder for a reminder response: a count, a list of ListBean entries and a server time
 * string, each reached only through its getter and setter with no checks or conversion. ListBean
 * carries one entry's line, stop and bus fields as raw strings, plus two open flags as ints.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

public class SsgjRemindAboardModel {
    private long total;
    private List<ListBean> list;
    private String servertime;

    public long getTotal() {
        return total;
    }

    /**
     * Takes an int although the field and getTotal use long, so the value is widened on store and
     * only values within int range can be set this way.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; every accessor just reads or writes its own field, so nothing is
     * validated or derived here.
     */
    public static class ListBean {

        /**
         * isOpen and isopen are separate fields with separate accessors, as are busno and busNo
         * below; writing one leaves the other at its default (0 or null), so a caller must read
         * the one that was filled.
         */
        private int isOpen;
        private int isopen;
        private String scode;
        private String lid;
        private String busno;
        private String busNo;
        private String userid;
        private String scid;
        private String bussitecount;
        private String gid;
        private String sname;
        private String lname;


        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getIsopen() {
            return isopen;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getBusno() {
            return busno;
        }

        public void setBusno(String busno) {
            this.busno = busno;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getScid() {
            return scid;
        }

        public void setScid(String scid) {
            this.scid = scid;
        }

        public String getBussitecount() {
            return bussitecount;
        }

        public void setBussitecount(String bussitecount) {
            this.bussitecount = bussitecount;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }
    }
}
