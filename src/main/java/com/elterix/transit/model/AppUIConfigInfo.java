/*
 * Per-app UI settings: display name, theme colour, agreement texts, prompts, payment channels,
 * home icons and several flags. Some getters substitute a default whenever the stored value is
 * null or empty. They do this on each call without writing the default back, so the field keeps
 * its raw value. refundCardTips, cardSubTypeIcon, unbindingTips and topTips4TransactionHistory
 * have no setters here.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

import java.util.List;

public class AppUIConfigInfo {

    private String appName;
    private String themeColor;
    private boolean realNameCertification;
    private String serviceAgreement;
    private String userPrivacyAgreement;
    private String openCardErrorPrompt;
    private String renewalErrorPrompt;
    /**
     * Can be null; read it through getPayChannel, which turns null into an empty array.
     */
    private String[] payChannel;
    private String refundTips;
    /**
     * Returned as stored, so it may be null.
     */
    private List<AppHomeIconInfo> homeIcon;
    private boolean decimalPoint4RechargeAmount;
    /**
     * An int code whose meanings are not defined here; it is passed through unchanged.
     */
    private int realNameCertificationType;
    private String cardServiceAgreement;
    private String cardSubTypeIcon;
    private String topTips4TransactionHistory;
    private String refundCardTips;
    private String unbindingTips;
    private String serviceDesc;


    public String getAppName() {
        return appName;
    }

    public String getCardServiceAgreement() {
        return cardServiceAgreement;
    }

    public String getCardSubTypeIcon() {
        // TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string.
        return TextUtils.isEmpty(cardSubTypeIcon) ? "" : cardSubTypeIcon;
    }

    public List<AppHomeIconInfo> getHomeIcon() {
        return homeIcon;
    }

    public String getOpenCardErrorPrompt() {
        // Falls back to a Chinese message saying the user's activation eligibility was not found.
        return TextUtils.isEmpty(openCardErrorPrompt) ? "未查询到您的开通资格" : openCardErrorPrompt;
    }

    public String[] getPayChannel() {
        // A new zero-length array is returned on each call when the field is null; the field stays
        // null.
        return payChannel == null ? new String[0] : payChannel;
    }

    public int getRealNameCertificationType() {
        return realNameCertificationType;
    }

    public String getRefundCardTips() {
        // Falls back to a Chinese confirmation that refunding permanently deletes the card from
        // the phone.
        return TextUtils.isEmpty(refundCardTips) ? "退卡后卡片将从手机中永久删除，确定退卡吗？" : refundCardTips;
    }

    public String getRefundTips() {
        // Unlike refundCardTips, this has no fallback and may return null.
        return refundTips;
    }

    public String getRenewalErrorPrompt() {
        return renewalErrorPrompt;
    }

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getTopTips4TransactionHistory() {
        // Empty string when unset, so callers can check length instead of null.
        return TextUtils.isEmpty(topTips4TransactionHistory) ? "" : topTips4TransactionHistory;
    }

    public String getUnbindingTips() {
        // Falls back to a Chinese note that unbinding is unsupported and the card must be refunded
        // and opened again.
        return TextUtils.isEmpty(unbindingTips) ? "暂不支持解绑，如需解绑可退卡后重新开通!" : unbindingTips;
    }

    public String getUserPrivacyAgreement() {
        return userPrivacyAgreement;
    }

    public boolean isDecimalPoint4RechargeAmount() {
        return decimalPoint4RechargeAmount;
    }

    public boolean isRealNameCertification() {
        return realNameCertification;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCardServiceAgreement(String cardServiceAgreement) {
        this.cardServiceAgreement = cardServiceAgreement;
    }

    public void setDecimalPoint4RechargeAmount(boolean decimalPoint4RechargeAmount) {
        this.decimalPoint4RechargeAmount = decimalPoint4RechargeAmount;
    }

    public void setHomeIcon(List<AppHomeIconInfo> homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setOpenCardErrorPrompt(String openCardErrorPrompt) {
        this.openCardErrorPrompt = openCardErrorPrompt;
    }

    public void setPayChannel(String[] payChannel) {
        this.payChannel = payChannel;
    }

    public void setRealNameCertification(boolean realNameCertification) {
        this.realNameCertification = realNameCertification;
    }

    public void setRealNameCertificationType(int realNameCertificationType) {
        this.realNameCertificationType = realNameCertificationType;
    }

    public void setRefundTips(String refundTips) {
        this.refundTips = refundTips;
    }

    public void setRenewalErrorPrompt(String renewalErrorPrompt) {
        this.renewalErrorPrompt = renewalErrorPrompt;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setTopTips4TransactionHistory(String topTips4TransactionHistory) {
        this.topTips4TransactionHistory = topTips4TransactionHistory;
    }

    public void setUserPrivacyAgreement(String userPrivacyAgreement) {
        this.userPrivacyAgreement = userPrivacyAgreement;
    }
}
