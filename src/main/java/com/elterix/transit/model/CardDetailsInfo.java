/*
 * Read-only card details for display. Text getters map missing values either to "" or to "-",
 * depending on the field.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

/**
 * 卡详情信息
 */
public class CardDetailsInfo {

    private String cardFaceUrl;
    private String cardNo;
    private String cardSubType;
    private String cardTypeDesc;
    private String discountsValidity;
    private String issueTime;
    private String userId;

    public String getCardFaceUrl() {
        // Only null becomes ""; an empty string is returned as is.
        return cardFaceUrl == null ? "" : cardFaceUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public String getDiscountsValidity() {
        // TextUtils.isEmpty catches both null and "", and either one shows as "-".
        return TextUtils.isEmpty(discountsValidity) ? "-" : discountsValidity;
    }

    public String getIssueTime() {
        return TextUtils.isEmpty(issueTime) ? "-" : issueTime;
    }

    public String getUserId() {
        // Only null is replaced, with "" rather than "-".
        return userId == null ? "" : userId;
    }
}
