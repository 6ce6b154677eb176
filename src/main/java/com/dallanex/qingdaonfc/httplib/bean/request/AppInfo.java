/*
 * Request fragment describing the client app and device through five public strings. The one
 * constructor fills them all, takes each argument as given and does no null check.
 */
package com.dallanex.qingdaonfc.httplib.bean.request;

public class AppInfo {
    public String appVersion;
    public String bundleId;
    public String machineModel;

    public String sourceSystem;
    public String systemVersion;

    /**
     * All five parameters are Strings, so swapped arguments still compile. Keep the call order
     * matching the declaration.
     */
    public AppInfo(String appVersion, String bundleId, String machineModel, String sourceSystem, String systemVersion) {
        this.appVersion = appVersion;
        this.bundleId = bundleId;
        this.machineModel = machineModel;
        this.sourceSystem = sourceSystem;
        this.systemVersion = systemVersion;
    }
}
