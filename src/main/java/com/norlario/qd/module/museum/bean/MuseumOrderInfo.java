/*
 * A Serializable order record read and written only through plain accessors, with no checks or
 * derived values. Amounts mix types: totalAmount is a double, while payAmount, unitPrice and
 * totalDiscount are strings, so any arithmetic across them needs a conversion first. Time fields
 * are strings kept in whatever format they arrive in.
 */
package com.norlario.qd.module.museum.bean;

import java.io.Serializable;

/**
 * A museum order with its state, amounts and e-ticket code.
 */
public class MuseumOrderInfo implements Serializable {

    private String goodsId;
    private String goodsName;
    private String orderId;
    private String orderTime;
    private String payAmount;
    private String payOrderId;
    private String payTime;
    private String payType;
    private String qrCode;
    /**
     * An int code with no meanings assigned in this class.
     */
    private int state;
    /**
     * An int here but a string in OrderCreateRequest, so a count moving between them needs
     * converting.
     */
    private int ticketNumber;
    /**
     * A double cannot hold every decimal exactly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so format the value before showing it.
     */
    private double totalAmount;
    private String totalDiscount;
    private String unitPrice;
    /**
     * A string, matching the voteFlag sent in OrderCreateRequest.
     */
    private String voteFlag;
    private String writeFinishTime;
    private String writeOffEndTime;
    private String writeOffStartTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(int ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getVoteFlag() {
        return voteFlag;
    }

    public void setVoteFlag(String voteFlag) {
        this.voteFlag = voteFlag;
    }

    public String getWriteFinishTime() {
        return writeFinishTime;
    }

    public void setWriteFinishTime(String writeFinishTime) {
        this.writeFinishTime = writeFinishTime;
    }

    public String getWriteOffEndTime() {
        return writeOffEndTime;
    }

    public void setWriteOffEndTime(String writeOffEndTime) {
        this.writeOffEndTime = writeOffEndTime;
    }

    public String getWriteOffStartTime() {
        return writeOffStartTime;
    }

    public void setWriteOffStartTime(String writeOffStartTime) {
        this.writeOffStartTime = writeOffStartTime;
    }
}
