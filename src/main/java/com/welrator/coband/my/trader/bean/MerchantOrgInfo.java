/*
 * Pairs an organisation id with its display name. It is Serializable, so a list of organisations
 * can be passed between screens. Neither value is checked for null.
 */
package com.welrator.coband.my.trader.bean;

import java.io.Serializable;

/**
 * One organisation the merchant user can log in to.
 */
public class MerchantOrgInfo implements Serializable {

    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
