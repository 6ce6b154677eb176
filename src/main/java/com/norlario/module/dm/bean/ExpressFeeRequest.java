/*
 * Parameters for the delivery fee query sent by getExpressFee, which yields an Integer fee. The
 * request holds the project id plus the destination region as province, city, area and country
 * ids.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 快递费计算参数
 */
public class ExpressFeeRequest implements Serializable {

    private String projectId;
    /**
     * All region ids are strings and stay null when unset; nothing here checks that they belong
     * together.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String countryId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
