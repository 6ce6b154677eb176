/*
 * Response model for a coupon list query. It holds an error message, an error code and a list of
 * coupon entries. Each entry is a CouponsBean with identity, owner, timing, amount and state
 * fields. Every field is filled through its setter, and nothing is validated or converted. The
 * coupon list may be null when nothing set it.
 */
package com.norlario.qd.module.qdt.bean.body;

import java.io.Serializable;
import java.util.List;

/**
 * Field names match the response keys one for one, so renaming a field changes which value a
 * name-matching deserializer fills.
 */
public class QuanListResult implements Serializable {

    private String errorMessage;
    /**
     * A String code, so callers compare it as text.
     */
    private String errorCode;
    /**
     * Stays null unless set; callers should check for null before looping over it.
     */
    private List<CouponsBean> coupons;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * One coupon entry. It is a static nested class, so it can be created without an outer
     * QuanListResult instance. All of its values stay exactly as received.
     */
    public static class CouponsBean {

        private String id;
        private String userId;
        private String couponNo;
        private String couponIndentify;
        private String obtainTime;
        /**
         * Typed Object, like lastUseTime, so whatever value arrives is kept without a fixed type;
         * callers must check its runtime type before using it.
         */
        private Object useTime;
        private Object lastUseTime;
        /**
         * Money values here and in standardAmount and amount are Strings, so any arithmetic needs
         * explicit parsing that can fail on empty or non-numeric text.
         */
        private String surplusAmount;
        /**
         * Kept as raw text, with no enum or mapping in this class.
         */
        private String state;
        private String fragmentationKey;
        private String couponName;
        private String standardAmount;
        private String amount;
        /**
         * A String time, like obtainTime; no date parsing happens here.
         */
        private String invalidTime;
        private String businessCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getCouponIndentify() {
            return couponIndentify;
        }

        public void setCouponIndentify(String couponIndentify) {
            this.couponIndentify = couponIndentify;
        }

        public String getObtainTime() {
            return obtainTime;
        }

        public void setObtainTime(String obtainTime) {
            this.obtainTime = obtainTime;
        }

        public Object getUseTime() {
            return useTime;
        }

        public void setUseTime(Object useTime) {
            this.useTime = useTime;
        }

        public Object getLastUseTime() {
            return lastUseTime;
        }

        public void setLastUseTime(Object lastUseTime) {
            this.lastUseTime = lastUseTime;
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFragmentationKey() {
            return fragmentationKey;
        }

        public void setFragmentationKey(String fragmentationKey) {
            this.fragmentationKey = fragmentationKey;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getStandardAmount() {
            return standardAmount;
        }

        public void setStandardAmount(String standardAmount) {
            this.standardAmount = standardAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }
    }
}
