/*
 * Response model for SsgjApiService.getLineDetailList: a line's header data, four fields not in
 * the sample payload, and an ordered list of sites with distance and bus fields. Its nested
 * SitelistBean is a separate class from SsgjLineDetailMapModel.SitelistBean, with fewer fields and
 * an int nextdistance, so site objects from the two responses are not interchangeable.
 */
package com.galdedex.ssgjcx.model;

import java.util.List;

public class SsgjLineDetailModel {

    /**
     * lid : 17103
     * lname : 204
     * startsite : 西区综合交通枢纽场
     * endsite : 庆岛路
     * ifannular : 0
     * mainid : 0
     * price : 2.00元
     * starttime : 05:30
     * endtime : 20:00
     * routeid : 13159
     * updown : 0
     * sitelist : [{"sname":"西区综合交通枢纽场","type":0,"bussitecount":"5","sitelon":119.561047,"sitelat":36.069198,"nextdistance":0,"busdistance":"0","bustime":"00:00:00"},{"sname":"山东省青岛市公安局交通警察支队","type":0,"bussitecount":0,"sitelon":119.565537,"sitelat":36.070432,"nextdistance":400,"busdistance":"","bustime":""},{"sname":"省立医院(传染病)","type":0,"bussitecount":0,"sitelon":119.582082,"sitelat":36.064871,"nextdistance":400,"busdistance":"","bustime":""},{"sname":"薛家岛","type":0,"bussitecount":0,"sitelon":120.317566,"sitelat":36.062123,"nextdistance":400,"busdistance":"","bustime":""},{"sname":"薛家岛(华贸佳园)","type":0,"bussitecount":0,"sitelon":120.323428,"sitelat":36.060939,"nextdistance":400,"busdistance":"","bustime":""},{"sname":"庆岛路","type":0,"bussitecount":0,"sitelon":120.329651,"sitelat":36.062003,"nextdistance":400,"busdistance":"","bustime":""}]
     */

    private int lid;
    /**
     * lid, above, is an int in this model but a String in SsgjLineDetailMapModel and
     * SsgjBusInfoModel, so comparing ids across them needs a conversion.
     */
    private String lname;
    private String startsite;
    private String endsite;
    private int ifannular;
    /**
     * routeid is an int here, sample 13159, while SsgjLineDetailMapModel holds it as a String.
     */
    private int routeid;
    /**
     * mainid takes the place of the mainlid key used by the other two models; its sample value is
     * 0.
     */
    private int mainid;
    /**
     * price carries a unit in the sample, a unit character after 2.00, so it is display text
     * rather than a number.
     */
    private String price;
    private String starttime;
    private String endtime;
    private int updown;
    /**
     * cid, servertime, scid and iscollection are not in the sample, so they stay null or 0 unless
     * the response sets them.
     */
    private String cid;
    private String servertime;
    private String scid;
    /**
     * iscollection is an int, so a missing key leaves it at 0, which cannot be told apart from an
     * explicit 0.
     */
    private int iscollection;
    /**
     * The sample has six sites, ordered so that the first and last names match startsite and
     * endsite.
     */
    private List<SitelistBean> sitelist;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getScid() {
        return scid;
    }

    public void setScid(String scid) {
        this.scid = scid;
    }

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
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

    public int getRouteid() {
        return routeid;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStartsite() {
        return startsite;
    }

    public void setStartsite(String startsite) {
        this.startsite = startsite;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getMainid() {
        return mainid;
    }

    public void setMainid(int mainid) {
        this.mainid = mainid;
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
     * One site; scode and sindex are not sample keys, so they stay null and 0 unless set.
     */
    public static class SitelistBean {
        /**
         * sname : 西区综合交通枢纽场
         * type : 0
         * bussitecount : 5
         * sitelon : 119.561047
         * sitelat : 36.069198
         * nextdistance : 0
         * busdistance : 0
         * bustime : 00:00:00
         */

        private int sindex;
        private String scode;
        private String sname;
        private int type;
        /**
         * bussitecount is a String, while the sample gives it once as a quoted 5 and elsewhere as
         * a bare 0.
         */
        private String bussitecount;
        private double sitelon;
        private double sitelat;
        /**
         * nextdistance is an int: the sample gives 0 for the first site and 400 for each later
         * one.
         */
        private int nextdistance;
        /**
         * busdistance and bustime are 0 and 00:00:00 at the first site in the sample and empty
         * strings at the rest.
         */
        private String busdistance;
        private String bustime;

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

        public int getNextdistance() {
            return nextdistance;
        }

        public void setNextdistance(int nextdistance) {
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

        public int getSindex() {
            return sindex;
        }

        public void setSindex(int sindex) {
            this.sindex = sindex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
