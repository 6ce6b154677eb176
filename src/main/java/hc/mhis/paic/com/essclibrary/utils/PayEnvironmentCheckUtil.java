/*
 * Independent static checks of the device for a payment flow: connection type, su binaries, a
 * proxy in the system properties, and a loadable Xposed class. None of them keeps state, and each
 * can be called on its own.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import android.support.annotation.Keep;

import java.io.File;

/**
 * 运行环境检查：网络状态、root、WiFi 代理、Xposed
 */
@Keep
public class PayEnvironmentCheckUtil {

    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** WiFi */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    @Keep
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than WiFi, ethernet included, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * 常见位置存在 su 即视为已 root
     */
    @Keep
    public static boolean isAppRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};
        for (String path : paths) {
            // Returns at the first path that exists.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 系统设置了 HTTP 代理
     */
    @Keep
    public static boolean isWifiProxy(Context context) {
        // The context is not used; the proxy is read from the JVM system properties.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Host and port must both be set, and a port of -1 counts as no proxy.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }

    /**
     * 能加载到 Xposed 的类即视为存在 Xposed
     */
    @Keep
    public static boolean isXposedExists() {
        try {
            // Passing false finds the class without initialising it; any Throwable, linkage errors
            // included, counts as absent.
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
