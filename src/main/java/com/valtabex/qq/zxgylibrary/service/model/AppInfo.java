/*
 * Holds three text fields, bundleId, appVersion and sourceSystem, with a getter and setter each.
 * All are null until set.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Version info sent with the pharmacy calls.
 */
public class AppInfo {

    private String bundleId;

    private String appVersion;

    /**
     * Free text; no values are checked here.
     */
    private String sourceSystem;

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }
}
