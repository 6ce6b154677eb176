/*
 * Per-card settings: names, price, discount, recharge limits, refund rules, service contacts,
 * usage scope and help entries. Most accessors return the raw field. Four text getters replace
 * null with "-" and store that value, so later reads also see "-". getIsRefundServiceCharge turns
 * an int flag into a Boolean, and showCardPrice checks the price sign.
 */
package com.elterix.transit.model;

import java.util.List;

public class CardConfigInfo {

    private String appCodeName;
    private String picUrl;
    /**
     * Kept as one string; its format is not parsed in this class.
     */
    private String rechargeAmounts;
    /**
     * An int code with no mapping here; it is passed through unchanged.
     */
    private int certification;
    private String tenantName;
    private String cardDiscount;
    private String appCode;
    private String customerWorkingTime;
    private int minimumSingleAmount;
    private String consumerHotline;
    private int maximumSingleAmount;
    private int cardPrice;
    private String certificationUrl;
    private int rechargeType;
    /**
     * Stored as an int; only the value 1 means true in getIsRefundServiceCharge.
     */
    private int isRefundServiceCharge;
    private int maximumBalance;
    private String useScene;
    private String usedScope;
    private int firstOpenMaxRechargeAmount;
    private int firstOpenMinRechargeAmount;
    /**
     * Returned as stored, so it may be null.
     */
    private List<UseHelpInfo> useHelpList;
    private String refundWay;
    private String openCardRechargeAmount;
    private String refundServiceChargeDesc;


    public String getAppCode() {
        return appCode;
    }

    public String getAppCodeName() {
        return appCodeName;
    }

    /**
     * Lazily fills a null field with "-" and keeps it. A later setCardDiscount(null) is replaced
     * again on the next read.
     */
    public String getCardDiscount() {
        if (cardDiscount == null) {
            cardDiscount = "-";
        }
        return cardDiscount;
    }

    public int getCardPrice() {
        return cardPrice;
    }

    public int getCertification() {
        return certification;
    }

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public String getConsumerHotline() {
        return consumerHotline;
    }

    public String getCustomerWorkingTime() {
        return customerWorkingTime;
    }

    public int getFirstOpenMaxRechargeAmount() {
        return firstOpenMaxRechargeAmount;
    }

    public int getFirstOpenMinRechargeAmount() {
        return firstOpenMinRechargeAmount;
    }

    /**
     * Returns a Boolean built from the int flag: 1 gives true, and 0, 2 or -1 give false.
     */
    public Boolean getIsRefundServiceCharge() {
        return isRefundServiceCharge == 1;
    }

    public int getMaximumBalance() {
        return maximumBalance;
    }

    public int getMaximumSingleAmount() {
        return maximumSingleAmount;
    }

    public int getMinimumSingleAmount() {
        return minimumSingleAmount;
    }

    public String getOpenCardRechargeAmount() {
        // Empty string for null is computed per call and not stored, unlike the "-" getters.
        return openCardRechargeAmount == null ? "" : openCardRechargeAmount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRechargeAmounts() {
        // Same null-to-empty rule as getOpenCardRechargeAmount; the field itself stays null.
        return rechargeAmounts == null ? "" : rechargeAmounts;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public String getRefundServiceChargeDesc() {
        return refundServiceChargeDesc;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public String getTenantName() {
        // Same write-back rule as getCardDiscount: null becomes "-" and is stored.
        if (tenantName == null) {
            tenantName = "-";
        }
        return tenantName;
    }

    public List<UseHelpInfo> getUseHelpList() {
        return useHelpList;
    }

    public String getUseScene() {
        // Null becomes "-" and is stored in the field.
        if (useScene == null) {
            useScene = "-";
        }
        return useScene;
    }

    public String getUsedScope() {
        // Null becomes "-" and is stored in the field.
        if (usedScope == null) {
            usedScope = "-";
        }
        return usedScope;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppCodeName(String appCodeName) {
        this.appCodeName = appCodeName;
    }

    public void setCardDiscount(String cardDiscount) {
        this.cardDiscount = cardDiscount;
    }

    public void setCardPrice(int cardPrice) {
        this.cardPrice = cardPrice;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    public void setConsumerHotline(String consumerHotline) {
        this.consumerHotline = consumerHotline;
    }

    public void setCustomerWorkingTime(String customerWorkingTime) {
        this.customerWorkingTime = customerWorkingTime;
    }

    public void setFirstOpenMaxRechargeAmount(int firstOpenMaxRechargeAmount) {
        this.firstOpenMaxRechargeAmount = firstOpenMaxRechargeAmount;
    }

    public void setFirstOpenMinRechargeAmount(int firstOpenMinRechargeAmount) {
        this.firstOpenMinRechargeAmount = firstOpenMinRechargeAmount;
    }

    /**
     * Takes the raw int flag, while its getter returns a Boolean.
     */
    public void setIsRefundServiceCharge(int isRefundServiceCharge) {
        this.isRefundServiceCharge = isRefundServiceCharge;
    }

    public void setMaximumBalance(int maximumBalance) {
        this.maximumBalance = maximumBalance;
    }

    public void setMaximumSingleAmount(int maximumSingleAmount) {
        this.maximumSingleAmount = maximumSingleAmount;
    }

    public void setMinimumSingleAmount(int minimumSingleAmount) {
        this.minimumSingleAmount = minimumSingleAmount;
    }

    public void setOpenCardRechargeAmount(String openCardRechargeAmount) {
        this.openCardRechargeAmount = openCardRechargeAmount;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRechargeAmounts(String rechargeAmounts) {
        this.rechargeAmounts = rechargeAmounts;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRefundServiceChargeDesc(String refundServiceChargeDesc) {
        this.refundServiceChargeDesc = refundServiceChargeDesc;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUseHelpList(List<UseHelpInfo> useHelpList) {
        this.useHelpList = useHelpList;
    }

    public void setUseScene(String useScene) {
        this.useScene = useScene;
    }

    public void setUsedScope(String usedScope) {
        this.usedScope = usedScope;
    }

    /**
     * A price of 0 or below hides the price. For example, 0 gives false and 500 gives true.
     */
    public boolean showCardPrice() {
        return cardPrice > 0;
    }

}
