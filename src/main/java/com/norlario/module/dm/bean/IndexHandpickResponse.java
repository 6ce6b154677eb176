/*
 * One show project as listed by getIndexHandpick, getFindQingDaoPerformance and
 * getProjectListByPage, which all use this type for their list items. It carries a project id, a
 * name, a poster picture, a price range, the first and last start times, and venue and city names.
 * Every field is a string with a plain getter and setter, and no value is parsed or checked here.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 演出项目(首页精选、青岛演出、分类列表)
 */
public class IndexHandpickResponse implements Serializable {

    private String projectId;
    /**
     * The getter and setter keep this exact spelling, so code reading the name must use
     * getProjetctName.
     */
    private String projetctName;
    private String showPic;
    /**
     * Prices stay strings, so sorting or comparing them needs parsing first; minPrice and maxPrice
     * are stored separately and nothing checks their order.
     */
    private String minPrice;
    private String maxPrice;
    private String firstStartTime;
    private String lastStartTime;
    private String venueName;
    private String cityName;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjetctName() {
        return projetctName;
    }

    public void setProjetctName(String projetctName) {
        this.projetctName = projetctName;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getFirstStartTime() {
        return firstStartTime;
    }

    public void setFirstStartTime(String firstStartTime) {
        this.firstStartTime = firstStartTime;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
