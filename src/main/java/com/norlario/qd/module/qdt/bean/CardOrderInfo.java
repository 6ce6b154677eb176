/*
 * Keeps one card order as a mutable data object: identity and status, the applicant and delivery
 * contact, logistics tracking, price parts and timing values, each reached through a plain getter
 * and setter pair. No method computes or checks anything, so every field stays null until a caller
 * sets it. Nothing here ties totalPrice to cardPrice, freight or recharge; any such rule is kept
 * by the code that fills the object. Implementing Serializable lets the object pass through Java
 * serialization, which works here because every field is a String or a boxed number.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class CardOrderInfo implements Serializable {
    private String cardType;
    private String deliveryInfo;
    private String lastLogisticInfo;
    private String logisticsNo;
    private String id;
    /**
     * orderTime is a boxed Long, so an unset value comes back as null, and unboxing it into a
     * long, for example to compare two orders, throws a NullPointerException until a setter has
     * stored a value.
     */
    private Long orderTime;
    /**
     * orderStatus is a boxed Integer with no range checked here, so any number or null is kept as
     * given.
     */
    private Integer orderStatus;
    private String closeReason;
    private String cardName;
    private String mobile;
    private String address;
    /**
     * cardPrice, freight, recharge and totalPrice are Long values with no unit stated here, while
     * preAmount and payAmount below are Strings, so the two groups cannot be added together
     * without a parse step.
     */
    private Long cardPrice;
    private Long freight;
    private Long recharge;
    private Long totalPrice;
    private String applyIdNo;//证件号
    private String applyName;//申请人姓名
    /**
     * orderNumber is a boxed Integer and reads null when never set.
     */
    private Integer orderNumber;
    private Long paymentTime;
    /**
     * expireSecond is stored as given; nothing in this class counts it down or compares it with
     * paymentTime or orderTime.
     */
    private Long expireSecond;
    private String cardNo;
    /**
     * preAmount and payAmount are text, so an empty or non-numeric value is kept as is and fails
     * only where a caller parses it.
     */
    private String preAmount;
    private String payAmount;
    private String consignee;
    private String cardImgUrl;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLastLogisticInfo() {
        return lastLogisticInfo;
    }

    public void setLastLogisticInfo(String lastLogisticInfo) {
        this.lastLogisticInfo = lastLogisticInfo;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public Long getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(Long cardPrice) {
        this.cardPrice = cardPrice;
    }

    public Long getFreight() {
        return freight;
    }

    public void setFreight(Long freight) {
        this.freight = freight;
    }

    public Long getRecharge() {
        return recharge;
    }

    public void setRecharge(Long recharge) {
        this.recharge = recharge;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the total as given; it is not recomputed from the part prices, so setting cardPrice,
     * freight or recharge later leaves this value unchanged.
     */
    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getApplyIdNo() {
        return applyIdNo;
    }

    public void setApplyIdNo(String applyIdNo) {
        this.applyIdNo = applyIdNo;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public Long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Long getExpireSecond() {
        return expireSecond;
    }

    public void setExpireSecond(Long expireSecond) {
        // Accepts null or any number, negative included, without a check.
        this.expireSecond = expireSecond;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
