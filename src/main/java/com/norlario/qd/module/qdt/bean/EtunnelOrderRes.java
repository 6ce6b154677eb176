/*
 * Holds one record of fee and recharge details as Strings (ids, times, channel, phones, park name,
 * plate number) plus two Long amounts, actFee and rechargeAmount, each reached through a getter
 * and setter. The two amounts start at 0 rather than null, so a fresh instance can be unboxed or
 * summed without a null check, while every other field starts null. Times are kept as text, and no
 * format or order is checked between inTime, feeTime and rechargeTime.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class EtunnelOrderRes implements Serializable {

    private String id;
    private String feeType;
    private String inTime;
    private String feeTime;
    private String rechargeRecordId;
    private String rechargeChannel;
    private String rechargeTime;
    private String tradeOrderNo;
    /**
     * isOtherRecharge is a String, not a boolean, so callers compare its text; null and any
     * unexpected value are stored as given.
     */
    private String isOtherRecharge;
    private String userPhone;
    /**
     * rechargeUserPhone is separate from userPhone; nothing here fills one from the other.
     */
    private String rechargeUserPhone;
    private String rechargeChannelDesc;
    private String parkName;
    private String plateNumber;
    /**
     * 0l is a long literal with a lowercase suffix, boxed to a Long of 0; for example new
     * EtunnelOrderRes().getActFee() + 5 gives 5 rather than throwing.
     */
    private Long actFee = 0l;
    private Long rechargeAmount = 0l;

    public String getRechargeRecordId() {
        return rechargeRecordId;
    }

    public void setRechargeRecordId(String rechargeRecordId) {
        this.rechargeRecordId = rechargeRecordId;
    }

    public Long getRechargeAmount() {
        return rechargeAmount;
    }

    /**
     * Accepts null, which replaces the default 0 and makes later unboxing of getRechargeAmount
     * throw a NullPointerException.
     */
    public void setRechargeAmount(Long rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getTradeOrderNo() {
        return tradeOrderNo;
    }

    public void setTradeOrderNo(String tradeOrderNo) {
        this.tradeOrderNo = tradeOrderNo;
    }

    public String getIsOtherRecharge() {
        return isOtherRecharge;
    }

    public void setIsOtherRecharge(String isOtherRecharge) {
        this.isOtherRecharge = isOtherRecharge;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getRechargeUserPhone() {
        return rechargeUserPhone;
    }

    public void setRechargeUserPhone(String rechargeUserPhone) {
        this.rechargeUserPhone = rechargeUserPhone;
    }

    public String getRechargeChannelDesc() {
        return rechargeChannelDesc;
    }

    public void setRechargeChannelDesc(String rechargeChannelDesc) {
        this.rechargeChannelDesc = rechargeChannelDesc;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getActFee() {
        return actFee;
    }

    /**
     * As with setRechargeAmount, passing null drops the 0 default, so arithmetic on getActFee then
     * throws on unboxing.
     */
    public void setActFee(Long actFee) {
        this.actFee = actFee;
    }

    public String getFeeTime() {
        return feeTime;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
