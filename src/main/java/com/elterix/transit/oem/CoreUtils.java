/*
 * Unwraps HTTP responses and identifies the handset maker and wallet apps. Maker checks compare
 * Build.MANUFACTURER case-insensitively with Oem constant names, so the constants' odd
 * capitalisation does not matter. Huawei and Honor detection also looks at whether the Huawei
 * wallet is a system app or is on a reflectively read pre-install list. Because of this, a
 * Honor-made device with such a wallet counts as Huawei and not as Honor. getPhoneName tries the
 * checks in a fixed order and the first match wins.
 */
package com.elterix.transit.oem;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.device.DeviceInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class CoreUtils {

    public static final String XIAOMI_WALLET_PACKAGE_NAME = "com.mipay.wallet";
    public static final String OPPO_WALLET_PACKAGE_NAME = "com.finshell.wallet";
    public static final String VIVO_WALLET_PACKAGE_NAME = "com.vivo.wallet";
    public static final String HUAWEI_WALLET_PACKAGE_NAME = "com.huawei.wallet";
    public static final String HONOR_WALLET_PACKAGE_NAME = "com.hihonor.wallet";
    public static final String MEIZU_WALLET_PACKAGE_NAME = "com.meizu.mznfcpay";
    public static final String SAMSUNG_WALLET_PACKAGE_NAME = "com.samsung.android.spay";

    /**
     * A 2xx response with a non-empty body is passed to the callback. A 2xx response with a null
     * or empty body throws 99999. Any other status throws 10012 with the HTTP message. string()
     * reads and closes the body, so the body can be read only once.
     */
    public static <T> T doResponse(Response response, ResponseCallback<T> callback) throws TransitException, IOException {
        if (response.isSuccessful()) {
            ResponseBody rsp = response.body();
            if (rsp != null) {
                String bodyString = rsp.string();
                if (!TextUtils.isEmpty(bodyString)) {
                    return callback.execute(bodyString);
                }
            }

            throw new TransitException(99999, "未知错误");
        } else {
            throw new TransitException(10012, response.message());
        }
    }

    public interface ResponseCallback<T> {
        T execute(String bodyString);
    }

    /**
     * Any exception from the lookup, including an unknown package, is logged and reported as
     * false. From API 33 the PackageInfoFlags overload is used because the int-flag overload is
     * deprecated there.
     */
    public static boolean isInstalled(String packageName) {
        PackageInfo info = null;

        try {
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager.PackageInfoFlags flag = PackageManager.PackageInfoFlags.of(0);
                info = Transit.getConfiguration().getContext().getPackageManager().getPackageInfo(packageName, flag);
            } else {
                info = Transit.getConfiguration().getContext().getPackageManager().getPackageInfo(packageName, 0);
            }
        } catch (Exception e) {
            TransitLogger.d("isInstalled " + packageName, e);
        }

        return info != null;
    }

    public static boolean isHuawei() {
        // The two wallet checks only return true on Huawei- or Honor-made devices. Through them, a
        // Honor device with a system or pre-installed Huawei wallet is reported as Huawei.
        return Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || isHwWalletSystemInstalled() || isHwWalletPreInstall();
    }

    public static boolean isHonor() {
        // This is the exact complement of the wallet clauses in isHuawei, so isHonor and isHuawei
        // are never both true.
        return Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER) && !isHwWalletSystemInstalled() && !isHwWalletPreInstall();
    }

    /**
     * Unlike the other checks, this one does not look at the manufacturer. It catches only
     * NameNotFoundException.
     */
    public static boolean isHonorSysHuaweiWallet() {
        try {
            return (Transit.getConfiguration().getContext().getPackageManager().getPackageInfo(HUAWEI_WALLET_PACKAGE_NAME, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isXiaomi() {
        return Oem.XiaoMi.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Besides OPPO itself, OnePlus (as decided by isOnePlus), Luban and realme makers count as
     * OPPO.
     */
    public static boolean isOppo() {
        return Oem.OPPO.name().equalsIgnoreCase(Build.MANUFACTURER) ||
                isOnePlus() ||
                "Luban".equalsIgnoreCase(Build.MANUFACTURER) ||
                "realme".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return Oem.VIVO.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Reads DeviceInfo.MODEL, which HonorService may overwrite, rather than Build.MODEL. The six
     * excluded models are matched exactly and case-sensitively. The list is rebuilt on every call.
     */
    public static boolean isOnePlus() {
        String model = DeviceInfo.MODEL;
        List<String> v6Platform = new ArrayList<String>();
        v6Platform.add("A5000");
        v6Platform.add("A5010");
        v6Platform.add("A6000");
        v6Platform.add("A6010");
        v6Platform.add("GM1900");
        v6Platform.add("GM1910");
        return Oem.ONEPLUS.name().equalsIgnoreCase(Build.MANUFACTURER) && !v6Platform.contains(model);
    }

    /**
     * Reports true only when the Huawei wallet package is installed with FLAG_SYSTEM set. A
     * missing package or any lookup failure gives false.
     */
    public static boolean isHwWalletSystemInstalled() {
        if (Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                PackageInfo pkgInfo = Transit.getConfiguration().getContext().getPackageManager().getPackageInfo(HUAWEI_WALLET_PACKAGE_NAME, 0);
                return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Loads the class by name, creates it with its no-argument constructor and calls
     * getScanInstallList. It then searches the toString text for "HwWallet". Any failure, such as
     * a missing class, a missing method or a null result, yields false.
     */
    public static boolean isHwWalletPreInstall() {
        if (Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Class<?> packageManagerExClass = Class.forName("com.hihonor.android.app.PackageManagerEx");
                Method getScanInstallListMethod = packageManagerExClass.getMethod("getScanInstallList");
                Object getScanInstallListObj = packageManagerExClass.newInstance();

                String scanInstallListStr = getScanInstallListMethod.invoke(getScanInstallListObj).toString();
                return scanInstallListStr.contains("HwWallet");
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isSamsung() {
        return Oem.SAMSUNG.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return Oem.MEiZU.name().equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * OnePlus is tested before OPPO because isOppo is also true for OnePlus devices. Meizu and all
     * unlisted makers return null.
     */
    public static String getPhoneName() {
        if (isOnePlus()) {
            return "一加";
        } else if (isXiaomi()) {
            return "小米";
        } else if (isVivo()) {
            return "vivo";
        } else if (isOppo()) {
            return "Oppo";
        } else if (isSamsung()) {
            return "三星";
        } else if (isHonor()) {
            return "荣耀";
        } else if (isHuawei()) {
            return "华为";
        }

        return null;
    }
}
