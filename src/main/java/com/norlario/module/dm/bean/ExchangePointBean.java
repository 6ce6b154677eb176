/*
 * One self-service ticket pickup point from the list that getExchangePointList returns: name,
 * address, display text for business hours, coordinates and distance.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 自助取票点
 */
public class ExchangePointBean implements Serializable {

    private String pointName;
    private String pointAddr;
    private String bizTimeShow;
    /**
     * Latitude and longitude arrive as strings, so any map or distance use must parse them first.
     */
    private String latitude;
    private String longitude;
    /**
     * Stays 0 when the response does not supply it.
     */
    private float distance;
    /**
     * Plain mutable flag, false until setSelect is called; nothing here keeps only one point
     * selected at a time.
     */
    private boolean select;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointAddr() {
        return pointAddr;
    }

    public void setPointAddr(String pointAddr) {
        this.pointAddr = pointAddr;
    }

    public String getBizTimeShow() {
        return bizTimeShow;
    }

    public void setBizTimeShow(String bizTimeShow) {
        this.bizTimeShow = bizTimeShow;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
