/*
 * Response model for SsgjApiService.getBusInfo: one line's identifiers plus two lists of buses,
 * mainbuslist and subbuslist, which share the nested BusListBean type. Each field has the same
 * name as its key in the sample payload and is exposed through plain getters and setters.
 * BusListBean is also the element type of the bus lists on SsgjLineDetailMapModel.SitelistBean, so
 * bus entries from this response can be put on a map site without conversion.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

public class SsgjBusInfoModel {

    /**
     * lid : 17270
     * lname : 204
     * ifannular : 0
     * mainlid : 17103
     * updown : 0
     * mainbuslist : [{"buslon":120.3448,"buslat":36.061283,"position":0,"mainposition":0,"bid":"6853","number":"LM2590"}]
     * subbuslist : [{"buslon":119.5565,"buslat":36.070617,"position":0,"mainposition":0,"bid":"6850","number":"LM2588"},{"buslon":119.5565,"buslat":36.070617,"position":0,"mainposition":0,"bid":"6849","number":"LM2587"}]
     */

    private String lid;
    private String lname;
    private int ifannular;
    /**
     * mainlid is an int even though lid is a String; its sample value 17103 equals the lid of the
     * line-detail samples, which share lname 204 with this one.
     */
    private int mainlid;
    private int updown;
    /**
     * Either list stays null unless it is set, so callers must check before iterating; the sample
     * holds one bus in mainbuslist and two in subbuslist.
     */
    private List<BusListBean> mainbuslist;
    private List<BusListBean> subbuslist;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public int getIfannular() {
        return ifannular;
    }

    public void setIfannular(int ifannular) {
        this.ifannular = ifannular;
    }

    public int getMainlid() {
        return mainlid;
    }

    public void setMainlid(int mainlid) {
        this.mainlid = mainlid;
    }

    public int getUpdown() {
        return updown;
    }

    public void setUpdown(int updown) {
        this.updown = updown;
    }

    public List<BusListBean> getMainbuslist() {
        return mainbuslist;
    }

    public void setMainbuslist(List<BusListBean> mainbuslist) {
        this.mainbuslist = mainbuslist;
    }

    public List<BusListBean> getSubbuslist() {
        return subbuslist;
    }

    public void setSubbuslist(List<BusListBean> subbuslist) {
        this.subbuslist = subbuslist;
    }

    /**
     * One bus on the line; the sample gives only six keys (buslon, buslat, position, mainposition,
     * bid, number), so every other field keeps its Java default unless set.
     */
    public static class BusListBean {
        /**
         * buslon : 120.3448
         * buslat : 36.061283
         * position : 0
         * mainposition : 0
         * bid : 6853
         * number : LM2590
         */

        private double buslon;
        private double buslat;
        /**
         * position and mainposition are doubles, although the sample values are the whole number
         * 0.
         */
        private double position;
        private double mainposition;
        private String bid;
        private String number;
        /**
         * nextdis and nexttime are Strings, not numbers, so any arithmetic on them needs parsing
         * first.
         */
        private String nextdis;
        private String nexttime;
        private String busmainlid;
        private String buslid;
        private String lname;
        private String speed;
        /**
         * isMainBus is not a sample key and defaults to false; its accessors are named isMainBus
         * and setMainBus rather than following the getX pattern of the other fields.
         */
        private boolean isMainBus;

        public boolean isMainBus() {
            return isMainBus;
        }

        public void setMainBus(boolean mainBus) {
            isMainBus = mainBus;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getBuslid() {
            return buslid;
        }

        public void setBuslid(String buslid) {
            this.buslid = buslid;
        }

        public String getBusmainlid() {
            return busmainlid;
        }

        public void setBusmainlid(String busmainlid) {
            this.busmainlid = busmainlid;
        }

        public String getNextdis() {
            return nextdis;
        }

        public void setNextdis(String nextdis) {
            this.nextdis = nextdis;
        }

        public String getNexttime() {
            return nexttime;
        }

        public void setNexttime(String nexttime) {
            this.nexttime = nexttime;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public double getBuslon() {
            return buslon;
        }

        public void setBuslon(double buslon) {
            this.buslon = buslon;
        }

        public double getBuslat() {
            return buslat;
        }

        public void setBuslat(double buslat) {
            this.buslat = buslat;
        }

        public double getPosition() {
            return position;
        }

        public void setPosition(double position) {
            this.position = position;
        }

        public double getMainposition() {
            return mainposition;
        }

        public void setMainposition(double mainposition) {
            this.mainposition = mainposition;
        }
    }
}
