/*
 * Pairs an AppUIConfigInfo with the card sub-type code it applies to, so one config can be chosen
 * per sub-type.
 */
package com.elterix.transit.model;

public class AppUIConfigList {

    private AppUIConfigInfo appInfo;
    /**
     * A plain string code; it is not converted to the deprecated CardSubType enum here.
     */
    private String cardSubType;

    public AppUIConfigInfo getAppInfo() {
        return appInfo;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public void setAppInfo(AppUIConfigInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }
}
