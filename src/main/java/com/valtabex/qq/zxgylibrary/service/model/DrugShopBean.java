/*
 * Describes one shop as mutable fields for a caller to fill and read: contact data, hours,
 * delivery terms, sales counts, a list of item details and a nested activity summary. Almost every
 * value is kept as a raw string, and only isOpen turns one into a boolean, by matching "1".
 * showMoreTags is the only boolean field; it starts false and is changed only by its setter. The
 * two nested classes hold the activity data in public fields with no methods, so they are read and
 * written directly.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugShopBean {

    private String areaCode;
    private String businessHours;
    /**
     * Kept as text; unlike isOpen there is no boolean helper for it, so callers compare the string
     * themselves.
     */
    private String canDelivery;
    private String customerServiceTel;
    private String deliveryPlatform;
    /**
     * deliveryPrice and startDeliveryPrice are strings, so a caller doing sums or comparisons must
     * parse them and handle null or non-numeric text.
     */
    private String deliveryPrice;
    private String deliveryTime;
    private String deliveryWay;
    private String distance;
    private String drugInstrumentLicenseSrc;
    private String introduce;
    private String isOpen;
    /**
     * May be null until set; the getter returns this same list object, so changes made through it
     * show up in the bean.
     */
    private List<DrugShopDetailBean> itemDetailList;
    private String landline;
    private String logoUrl;
    private String medicalPayFlag;
    private String mobile;
    private String monthSalesVolume;
    private String orgId;
    /**
     * businessHours and the routine and special begin and end times are separate strings; nothing
     * here derives one from another or checks that a begin comes before its end.
     */
    private String routineTimeBegin;
    private String routineTimeEnd;
    private String salesVolume;
    private String scope;
    private String shopAddress;
    private String shopId;
    private String shopName;
    private String specialTimeBegin;
    private String specialTimeEnd;
    private String startDeliveryPrice;

    /**
     * Stored beside shopId with no check that the two belong together; the class keeps each value
     * exactly as set.
     */
    private String skuId;

    private ShopActivityResponse shopActivityResponse;

    private String shopCid;

    /**
     * Starts false on every new instance and is changed only by setShowMoreTags; no other method
     * reads or writes it.
     */
    private boolean showMoreTags = false;

    public String getShopCid() {
        return shopCid;
    }

    public void setShopCid(String shopCid) {
        this.shopCid = shopCid;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getCanDelivery() {
        return canDelivery;
    }

    public void setCanDelivery(String canDelivery) {
        this.canDelivery = canDelivery;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }

    public String getDeliveryPlatform() {
        return deliveryPlatform;
    }

    public void setDeliveryPlatform(String deliveryPlatform) {
        this.deliveryPlatform = deliveryPlatform;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDrugInstrumentLicenseSrc() {
        return drugInstrumentLicenseSrc;
    }

    public void setDrugInstrumentLicenseSrc(String drugInstrumentLicenseSrc) {
        this.drugInstrumentLicenseSrc = drugInstrumentLicenseSrc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIsOpen() {
        return isOpen;
    }

    /**
     * TextUtils.equals makes a null isOpen give false without throwing; "1" gives true and any
     * other text, such as "0" or "true", gives false. getIsOpen still returns the raw string.
     */
    public boolean isOpen() {
        return TextUtils.equals("1", isOpen);
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Returns the stored reference, not a copy, and may return null.
     */
    public List<DrugShopDetailBean> getItemDetailList() {
        return itemDetailList;
    }

    public void setItemDetailList(List<DrugShopDetailBean> itemDetailList) {
        this.itemDetailList = itemDetailList;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMedicalPayFlag() {
        return medicalPayFlag;
    }

    public void setMedicalPayFlag(String medicalPayFlag) {
        this.medicalPayFlag = medicalPayFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMonthSalesVolume() {
        return monthSalesVolume;
    }

    public void setMonthSalesVolume(String monthSalesVolume) {
        this.monthSalesVolume = monthSalesVolume;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRoutineTimeBegin() {
        return routineTimeBegin;
    }

    public void setRoutineTimeBegin(String routineTimeBegin) {
        this.routineTimeBegin = routineTimeBegin;
    }

    public String getRoutineTimeEnd() {
        return routineTimeEnd;
    }

    public void setRoutineTimeEnd(String routineTimeEnd) {
        this.routineTimeEnd = routineTimeEnd;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSpecialTimeBegin() {
        return specialTimeBegin;
    }

    public void setSpecialTimeBegin(String specialTimeBegin) {
        this.specialTimeBegin = specialTimeBegin;
    }

    public String getSpecialTimeEnd() {
        return specialTimeEnd;
    }

    public void setSpecialTimeEnd(String specialTimeEnd) {
        this.specialTimeEnd = specialTimeEnd;
    }

    public String getStartDeliveryPrice() {
        return startDeliveryPrice;
    }

    public void setStartDeliveryPrice(String startDeliveryPrice) {
        this.startDeliveryPrice = startDeliveryPrice;
    }

    /**
     * Null unless set; callers reading activityCount or the item list must check for null first.
     */
    public ShopActivityResponse getShopActivityResponse() {
        return shopActivityResponse;
    }

    public void setShopActivityResponse(ShopActivityResponse shopActivityResponse) {
        this.shopActivityResponse = shopActivityResponse;
    }

    public boolean isShowMoreTags() {
        return showMoreTags;
    }

    public void setShowMoreTags(boolean showMoreTags) {
        this.showMoreTags = showMoreTags;
    }

    /**
     * activityCount is an int that starts at 0 and is not tied to the size of
     * shopActivityItemList; nothing here keeps the two in step, and the list may be null.
     */
    public static class ShopActivityResponse {
        public int activityCount;
        public String activityTip;
        public ArrayList<ShopActivityItemResponse> shopActivityItemList;
    }

    /**
     * Pairs a group label with its list of activity strings; both are public and may be null.
     */
    public static class ShopActivityItemResponse {
        public String group;
        public ArrayList<String> activityList;
    }
}
