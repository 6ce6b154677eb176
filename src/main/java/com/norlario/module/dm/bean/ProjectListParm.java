/*
 * Shared query parameters for paged project lists, product queries and ticket holder lists.
 * DaMaiNewModule passes one instance unchanged to getProjectListByPage, getQueryProduct or
 * getSelectTicketHolderList. Each call fills only the fields it needs and leaves the others null
 * or 0.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 项目分页查询参数
 */
public class ProjectListParm implements Serializable {

    private String buyerId;
    /**
     * current and size are ints that stay 0 unless set, so a caller paging through results must
     * set both before each request.
     */
    private int current;
    private int size;
    private String condition;
    /**
     * Coordinates are strings and are sent exactly as given.
     */
    private String lat;
    private String lng;
    private String sellerCategoryCode;
    private String startTime;

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSellerCategoryCode() {
        return sellerCategoryCode;
    }

    public void setSellerCategoryCode(String sellerCategoryCode) {
        this.sellerCategoryCode = sellerCategoryCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
