/*
 * Static helpers that ask the PackageManager whether given packages are installed: one picks the
 * first installed package from a fixed list, and the other reads one package's version code.
 */
package com.elterix.transit.oem;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * This class defines a set of static methods to retrieve the application info
 *
 */
public class ServiceHelp {

    /**
     * Returns null for a null or empty name and for a package the PackageManager does not know, so
     * callers treat null as not installed.
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        if (packageName != null && !packageName.isEmpty()) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                // Just catch the exception and return null
            }
        }
        return packageInfo;
    }

    public static String getPackageName(Context context) {
        String[] packageNames = new String[]{
                "com.finshell.wallet",
                "com.coloros.wallet"
        };
        for (String pn : packageNames) {
            PackageInfo packageInfo = getPackageInfo(context, pn);
            if (packageInfo != null) {
                return pn;
            }
        }

        // When neither candidate is installed, the first one is returned anyway, so the result is
        // never null.
        return packageNames[0];
    }

    public static long getSamsungWalletVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, "com.samsung.android.spay");
        if (packageInfo != null) {
            // getLongVersionCode exists only from API 28, so older devices fall back to the int
            // versionCode field; the -1 below means the package is not installed.
            if (Build.VERSION.SDK_INT >= 28) {
                return packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }
        }

        return -1;
    }

}
