/*
 * Identifies one transit card application by app code, card type, aid and display name. Only
 * appCode and cardType have setters, and toString prints all four fields for logging.
 */
package com.elterix.transit.model;

public class AppInfo {

    private String appCode;
    private String cardType;
    private String aid;
    private String appCodeName;

    public String getAid() {
        return aid;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppCodeName() {
        return appCodeName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Null fields print as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "appCode='" + appCode + '\'' +
                ", cardType='" + cardType + '\'' +
                ", aid='" + aid + '\'' +
                ", appCodeName='" + appCodeName + '\'' +
                '}';
    }
}
