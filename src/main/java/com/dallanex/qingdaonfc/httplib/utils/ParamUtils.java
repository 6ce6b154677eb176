/*
 * Builds the shared request-parameter map and reads the installed package's version details.
 * getCommonParams puts in a fixed client id and an AppInfo made from the version code, the package
 * name, the device brand and model, a fixed source-system value and the OS release. The version
 * lookups use the application held by HttpLibConstants, so that application must be set before
 * either method is called.
 */
package com.dallanex.qingdaonfc.httplib.utils;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.dallanex.qingdaonfc.httplib.bean.request.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class ParamUtils {

    //appparams
    public static final String CLIENTID = "qdt";
    private String sourceSystem = "1";
    private String machineModel = Build.BRAND + "_" + Build.MODEL;      //机型
    private String systemVersion = Build.VERSION.RELEASE;   //系统版本


    public static Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(Params.CLIENT_ID, CLIENTID);

        // The package name is looked up once and reused, both for the version lookup and as the
        // AppInfo package field.
        String pkgName = HttpLibConstants.getInstance().getmApplication().getPackageName();
        String machineModel = Build.BRAND + "_" + Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String sourceSystem = "1";
        // The version code is turned into a string by concatenating it with "". A failed lookup
        // therefore gives "0", not an error.
        AppInfo appInfo = new AppInfo(getVersion(pkgName) + "", pkgName, machineModel, sourceSystem, systemVersion);
        params.put(Params.APP_INFO, appInfo);

        return params;
    }

    /**
     * 获取versionCode
     */
    public static int getVersion(String pkgName) {
        try {
            PackageInfo pi = HttpLibConstants.getInstance().getmApplication().getPackageManager().getPackageInfo(pkgName, 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws. Callers get 0 instead of an exception.
        return 0;
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(String pkgName) {
        try {
            PackageInfo pi = HttpLibConstants.getInstance().getmApplication().getPackageManager().getPackageInfo(pkgName, 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The failure path returns an empty string, never null.
        return "";
    }

}
