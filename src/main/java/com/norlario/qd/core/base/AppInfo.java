/*
 * Identifies this client to the server: a fixed platform code, the package name and the installed
 * version name, all read once in the constructor.
 */
package com.norlario.qd.core.base;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Client identity sent with logins and some queries (as "appInfo" or as query parameters). It
 * fills itself from the installed package when constructed.
 */
public class AppInfo {

    /**
     * 1 = Android.
     */
    private String sourceSystem = "1";
    private String bundleId;
    private String appVersion;

    public AppInfo() {
        // The application context comes from Utils.getApp(), which BaseApplication registers
        // through Utils.init.
        Context context = Utils.getApp();
        bundleId = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(bundleId, 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            // If the package lookup fails, the version is sent as an empty string rather than
            // null.
            appVersion = "";
        }
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
