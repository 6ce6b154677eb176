/*
 * Carries an int eventCode with an optional order payload of one of two types: an OrderInfo in
 * OrderData or an OrderInfoList.OrderInfo in orderInfo. Each constructor sets eventCode and at
 * most one payload, while the setters can later fill either or both.
 */
package com.norlario.qd.module.qdt.bean;

import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;

import java.io.Serializable;

public class MessageEventInfo implements Serializable {

    private int eventCode;
    /**
     * Because OrderData starts with an uppercase letter, the parameter orderData does not shadow
     * it, which is why the constructor and setter assign it without this.
     */
    private OrderInfo OrderData;
    private OrderInfoList.OrderInfo orderInfo;



    public MessageEventInfo(int eventCode, OrderInfo orderData) {
        this.eventCode = eventCode;
        OrderData = orderData;
    }

    public MessageEventInfo(int eventCode, OrderInfoList.OrderInfo orderInfo) {
        this.eventCode = eventCode;
        this.orderInfo = orderInfo;
    }

    /**
     * Leaves both payload fields null, so a receiver of such an event must check for null before
     * using either one.
     */
    public MessageEventInfo(int eventCode) {
        this.eventCode = eventCode;
    }

    public OrderInfoList.OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoList.OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderData() {
        return OrderData;
    }

    public void setOrderData(OrderInfo orderData) {
        OrderData = orderData;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
