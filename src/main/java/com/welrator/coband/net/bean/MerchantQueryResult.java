/*
 * One id and display-name pair. It is Serializable, so an instance can travel through Java
 * serialization, and either String may be null.
 */
package com.welrator.coband.net.bean;

import java.io.Serializable;

/**
 * An organisation the scanned merchant code may log in to.
 */
public class MerchantQueryResult implements Serializable {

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
