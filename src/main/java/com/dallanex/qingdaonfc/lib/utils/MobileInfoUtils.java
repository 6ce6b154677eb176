/*
 * Each getter hides failures: getImei falls back to ANDROID_ID, getMacAddress and getVersionName
 * fall back to "", and isOpenNfc is false on a phone without NFC hardware. getSecretKey hashes
 * ANDROID_ID, so the key stays the same on one device.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Phone information sent with card and server requests.
 */
public class MobileInfoUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission, and on newer Android it may throw
            // SecurityException or return null; both cases end in the ANDROID_ID fallback.
            String imei = tm == null ? null : tm.getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (Exception e) {
            LogUtils.e("getImei " + e.getMessage());
        }
        return getAndroidId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            // Newer Android may report a fixed placeholder address instead of the real one, and
            // that value is returned as is.
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            LogUtils.e("getMacAddress " + e.getMessage());
        }
        return "";
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isOpenNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    //本机DES密钥：ANDROID_ID的MD5前16位
    public static String getSecretKey(Context context) {
        // Takes the first 16 characters of string2MD5's result, which must be at least that long
        // or substring throws. When the key is given to DesAlaorithm, only its first 8 characters
        // become the DES key.
        return StringUtil.string2MD5(getAndroidId(context)).substring(0, 16);
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so the hash and substring in getSecretKey never receive
        // null.
        return id == null ? "" : id;
    }
}
