/*
 * Request body shared by the order list and order detail calls. It carries the caller's identity
 * (userId, accessToken, appId) next to the query fields.
 */
package com.norlario.qd.module.user.order.bean;

/**
 * 订单列表 / 详情的请求体；state 为空时查全部，page 从 1 开始。
 */
public class RequestOrderDetails {

    private String userId;
    private String accessToken;
    private String appId;
    private String tradeId;//订单号
    /**
     * Unlike the int state in OrderList, this is a String, so a filter value is sent as text.
     */
    private String state;//订单状态
    /**
     * page and pageSize default to 0 when never set, which is below the first page of 1, so
     * callers need to set both.
     */
    private int page;//页码
    private int pageSize;//每页条数

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
