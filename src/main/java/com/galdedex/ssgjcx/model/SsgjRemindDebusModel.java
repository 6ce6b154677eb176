/*
 * Holds one page of the arrive-station answer: list carries ListBean rows with lname, sname, busno
 * and aid strings, and total is a long set on its own. Either field stays at null or 0 until it is
 * set.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * Answer of getArriveStationListByPage.
 */
public class SsgjRemindDebusModel {

    private List<ListBean> list;

    /**
     * A long, so it can hold a count beyond Integer.MAX_VALUE; nothing here keeps it equal to
     * list.size().
     */
    private long total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public static class ListBean {

        private String lname;

        private String sname;

        private String busno;

        private String aid;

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

        public String getBusno() {
            return busno;
        }

        public void setBusno(String busno) {
            this.busno = busno;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }
}
