/*
 * Response model for SsgjApiService.getLineDetaiMap: one line's header data plus an ordered site
 * list, in which each site has its own sitelon and sitelat, distances and bus lists. Each field
 * has the same name as its key in the sample payload. SitelistBean reuses
 * SsgjBusInfoModel.BusListBean for its mainbuslist and subbuslist, so buses returned by getBusInfo
 * can be attached to a site without conversion. It also adds isCurrentStation, which is not among
 * the sample keys.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

public class SsgjLineDetailMapModel {

    /**
     * lid : 17103
     * lname : 204
     * startsite : 西区综合交通枢纽场
     * endsite : 薛家岛（体育公园）
     * ifannular : 0
     * mainlid : 0
     * price : 2.00
     * starttime : 05:30
     * endtime : 20:00
     * routeid : 13159
     * updown : 0
     * sitelist : [{"type":0,"scode":"5309","sname":"西区综合交通枢纽场","bussitecount":"2","sitelon":119.561047,"sitelat":36.069198,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"194","sname":"山东省青岛市公安局交通警察支队","bussitecount":"0","sitelon":119.565537,"sitelat":36.070432,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"196","sname":"省立医院(传染病)","bussitecount":"0","sitelon":119.582082,"sitelat":36.064871,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"593","sname":"薛家岛","bussitecount":"0","sitelon":120.317566,"sitelat":36.062123,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"594","sname":"薛家岛(华贸嘉园)","bussitecount":"0","sitelon":120.323428,"sitelat":36.060939,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"595","sname":"庆岛路","bussitecount":"0","sitelon":120.329651,"sitelat":36.062003,"nextdistance":"400.13","busdistance":"","bustime":""},{"type":0,"scode":"596","sname":"薛家岛（体育公园）","bussitecount":"2","sitelon":120.346817,"sitelat":36.060206,"nextdistance":"400.13","busdistance":"","bustime":""}]
     */

    private String lid;
    /**
     * lname is 204 both in this sample and in SsgjBusInfoModel's, where this sample's lid 17103
     * appears as mainlid.
     */
    private String lname;
    private String startsite;
    private String endsite;
    private int ifannular;
    /**
     * This field is named mainlid here but mainid in SsgjLineDetailModel; lid above and routeid
     * below are Strings here but ints there, so the two models cannot be swapped without
     * conversion.
     */
    private int mainlid;
    /**
     * price is free text: the sample here is 2.00, while the SsgjLineDetailModel sample adds a
     * unit character after it, so parsing it as a number needs care.
     */
    private String price;
    /**
     * starttime and endtime are HH:mm strings in the sample, such as 05:30 and 20:00, not time
     * values.
     */
    private String starttime;
    private String endtime;
    private String routeid;
    private int updown;
    /**
     * Ordered as in the sample: the first site carries the startsite name and the last the endsite
     * name, seven sites in all.
     */
    private List<SitelistBean> sitelist;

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

    public String getStartsite() {
        return startsite;
    }

    public void setStartsite(String startsite) {
        this.startsite = startsite;
    }

    public String getEndsite() {
        return endsite;
    }

    public void setEndsite(String endsite) {
        this.endsite = endsite;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public int getUpdown() {
        return updown;
    }

    public void setUpdown(int updown) {
        this.updown = updown;
    }

    public List<SitelistBean> getSitelist() {
        return sitelist;
    }

    public void setSitelist(List<SitelistBean> sitelist) {
        this.sitelist = sitelist;
    }

    /**
     * One stop on the line; type, scode, sname, bussitecount, sitelon, sitelat, nextdistance,
     * busdistance and bustime come from the sample, and the remaining fields stay unset unless
     * filled in.
     */
    public static class SitelistBean {
        /**
         * type : 0
         * scode : 5309
         * sname : 西区综合交通枢纽场
         * bussitecount : 2
         * sitelon : 119.561047
         * sitelat : 36.069198
         * nextdistance : 400.13
         * busdistance :
         * bustime :
         */

        private int type;
        private String scode;
        private String sname;
        /**
         * bussitecount is a String; in the sample it is 2 at the first and last sites and 0 at the
         * five between them.
         */
        private String bussitecount;
        private double sitelon;
        private double sitelat;
        /**
         * sindex is not a sample key, so it stays 0 unless set.
         */
        private int sindex;
        /**
         * nextdistance is a String here, sample 400.13, whereas SsgjLineDetailModel.SitelistBean
         * stores it as an int.
         */
        private String nextdistance;
        /**
         * Both bus lists stay null unless set and use the same element type as SsgjBusInfoModel's
         * lists.
         */
        private List<SsgjBusInfoModel.BusListBean> mainbuslist;
        private List<SsgjBusInfoModel.BusListBean> subbuslist;

        /**
         * busdistance and bustime are empty strings at every site in the sample.
         */
        private String busdistance;
        private String bustime;
        /**
         * busdistance2, bustime2 and bussitecount2 take the names of busdistance, bustime and
         * bussitecount plus a 2 suffix, but they are absent from the sample and stay null unless
         * set.
         */
        private String busdistance2;
        private String bustime2;
        private String bussitecount2;

        public String getBusdistance2() {
            return busdistance2;
        }

        public void setBusdistance2(String busdistance2) {
            this.busdistance2 = busdistance2;
        }

        public String getBustime2() {
            return bustime2;
        }

        public void setBustime2(String bustime2) {
            this.bustime2 = bustime2;
        }

        public String getBussitecount2() {
            return bussitecount2;
        }

        public void setBussitecount2(String bussitecount2) {
            this.bussitecount2 = bussitecount2;
        }

        /**
         * Starts false on every instance; its accessors are isCurrentStation and
         * setCurrentStation.
         */
        private boolean isCurrentStation = false;

        public boolean isCurrentStation() {
            return isCurrentStation;
        }

        public void setCurrentStation(boolean currentStation) {
            isCurrentStation = currentStation;
        }

        public List<SsgjBusInfoModel.BusListBean> getMainbuslist() {
            return mainbuslist;
        }

        public void setMainbuslist(List<SsgjBusInfoModel.BusListBean> mainbuslist) {
            this.mainbuslist = mainbuslist;
        }

        public List<SsgjBusInfoModel.BusListBean> getSubbuslist() {
            return subbuslist;
        }

        public void setSubbuslist(List<SsgjBusInfoModel.BusListBean> subbuslist) {
            this.subbuslist = subbuslist;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public double getSitelon() {
            return sitelon;
        }

        public void setSitelon(double sitelon) {
            this.sitelon = sitelon;
        }

        public double getSitelat() {
            return sitelat;
        }

        public void setSitelat(double sitelat) {
            this.sitelat = sitelat;
        }

        public int getSindex() {
            return sindex;
        }

        public void setSindex(int sindex) {
            this.sindex = sindex;
        }

        public String getNextdistance() {
            return nextdistance;
        }

        public void setNextdistance(String nextdistance) {
            this.nextdistance = nextdistance;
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

        public String getBussitecount() {
            return bussitecount;
        }

        public void setBussitecount(String bussitecount) {
            this.bussitecount = bussitecount;
        }
    }
}
