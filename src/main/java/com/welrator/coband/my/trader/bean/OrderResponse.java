/*
 * Holds one order as the merchant detail endpoint returns it. TradeOrderDetailActivity puts the
 * header strings into its text views and hands orderItemResponses to its drug list. It intersects
 * options with its own fixed list to build the row of operation buttons. Every value, prices and
 * counts included, is a string taken as received, so nothing here parses or checks it. When an
 * operation succeeds, the activity redraws from a fresh instance of this class.
 */
package com.welrator.coband.my.trader.bean;

import java.util.List;

/**
 * One drugstore order as the merchant sees it; options lists the operations it allows now.
 */
public class OrderResponse {

    private String orderId;
    private String createTime;
    /**
     * Shown as received; the activity does not map states to labels.
     */
    private String orderState;
    private String payState;
    private String payType;
    private String shipmentType;
    /**
     * Shown with a "¥ " prefix on the detail screen, e.g. "12.50" is displayed as "¥ 12.50".
     */
    private String totalItemPrice;
    private String orderItemTotalNum;
    /**
     * Operation names the server allows now. Only those that also appear in the activity's OPTIONS
     * become buttons, in OPTIONS order.
     */
    private List<String> options;
    /**
     * Each element is one row of the detail screen's drug list.
     */
    private List<OrderItemResponses> orderItemResponses;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public String getTotalItemPrice() {
        return totalItemPrice;
    }

    public void setTotalItemPrice(String totalItemPrice) {
        this.totalItemPrice = totalItemPrice;
    }

    public String getOrderItemTotalNum() {
        return orderItemTotalNum;
    }

    public void setOrderItemTotalNum(String orderItemTotalNum) {
        this.orderItemTotalNum = orderItemTotalNum;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<OrderItemResponses> getOrderItemResponses() {
        return orderItemResponses;
    }

    public void setOrderItemResponses(List<OrderItemResponses> orderItemResponses) {
        this.orderItemResponses = orderItemResponses;
    }
}
