/*
 * Reads versionCode through the app context's PackageManager; any exception, not only a missing
 * package, gives 0, so callers cannot tell the two apart.
 */
package com.dallanex.qingdaonfc.lib.utils;

import com.dallanex.qingdaonfc.lib.QdtApplication;

/**
 * Version code of an installed app; 0 when it is not installed.
 */
public class GetVersionUtils {

    public static int getApplicationVersionCode(String packageName) {
        try {
            return QdtApplication.getContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
