/*
 * Plain holder for one logistics entry: the tracking number and company, plus an operation's
 * status, title, detail and time.
 */
package com.norlario.qd.module.qdt.bean;

public class CardApplyDelivery {
    private String logisticsNo;
    private String logisticsCompany;
    private String opeStatus;
    private String opeTitle;
    private String opeDetail;
    /**
     * Boxed Long, so it stays null when no time is set; callers must check before unboxing.
     */
    private Long opeTime;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getOpeStatus() {
        return opeStatus;
    }

    public void setOpeStatus(String opeStatus) {
        this.opeStatus = opeStatus;
    }

    public String getOpeTitle() {
        return opeTitle;
    }

    public void setOpeTitle(String opeTitle) {
        this.opeTitle = opeTitle;
    }

    public String getOpeDetail() {
        return opeDetail;
    }

    public void setOpeDetail(String opeDetail) {
        this.opeDetail = opeDetail;
    }

    public Long getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(Long opeTime) {
        this.opeTime = opeTime;
    }
}
