/*
 * Runs a fixed series of device risk checks and, outside debug builds, tells the user and closes
 * the app when one fails. checkDeviceSecurity returns the code of the first failing check, in the
 * order emulator, debugging, root, virtual apk, xposed, signature, proxy, or 0 if none fails.
 * checkAndShowDialog calls it only when Constant.deviceSecurityFlag is non-zero. It turns a
 * non-zero code into a confirm popup plus a timed exit. The class is a lazily created singleton
 * with no other state.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.xlog.LogFile;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * des : 设备安全风险校验工具类
 */
public class DeviceSecurityCheckUtil {

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private volatile static DeviceSecurityCheckUtil instance;

    private DeviceSecurityCheckUtil() {
    }

    /**
     * 获取实例 .
     */
    public static DeviceSecurityCheckUtil getInstance() {

        if (instance == null) {
            synchronized (MMKVUtils.class) {
                if (instance == null) {
                    instance = new DeviceSecurityCheckUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 检测设备安全，如果存在风险，给出提示并关闭app
     *
     * @return 安全级别 0-正常（或未提示），1模拟器，2调试，3root，4multiapk, 5xposed，6改包，7代理
     */
    public int checkAndShowDialog() {
        // A flag of 0 skips every check and reports a normal device.
        if (Constant.deviceSecurityFlag == 0) return 0;

        int security = checkDeviceSecurity();
        LogFile.i("设备风险等级security: " + security);

        //正常，不做拦截
        if (security == 0) return security;

        //测试
        if (Constant.DEBUG) {
            // In debug builds a risk is only logged; 0 is returned and nothing is shown.
            LogFile.i("测试环境不做风险等级提示security: " + security);
            return 0;
        }

        //拦截闭app
        Activity activity = ActivityUtils.getTopActivity();
        // With no live top activity nothing is shown and 0 is returned, so callers cannot tell
        // this case from a normal device.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

            String messageString = "检测到您的设备存在安全风险,风险等级" + security + "为保障您的账户安全，应用将在3秒后自动关闭";

            new XPopup.Builder(activity).dismissOnTouchOutside(false)
                    .asConfirm("设备风险提示", messageString, "", "知道了",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    AppUtils.exitApp();
                                }
                            }, null, true)
                    .show();

            //  倒计时6秒强制关闭
            Timer timer = new Timer();
            // The exit runs on the Timer thread after 6000 ms, whether or not the user confirms
            // first.
            timer.schedule(new TimerTask() {
                public void run() {
                    AppUtils.exitApp();
                }
            }, 6000);
            return security;
        }

        return 0;
    }

    /**
     * 检测设备安全
     *
     * @return 安全级别 0-正常，1模拟器，2调试，3root，4multiapk, 5xposed，6改包，7代理
     */
    public int checkDeviceSecurity() {
        try {
            //  模拟器
            Boolean b = EasyProtectorLib.checkIsRunningInEmulator(Utils.getApp(), new EmulatorCheckCallback() {
                @Override
                public void findEmulator(String emulatorInfo) {
                    LogFile.i("emulatorInfo: " + emulatorInfo);
                }
            });
            // The checks stop at the first hit, so the returned code reflects only the earliest
            // failing check in this order.
            if (b) return 1;

            //  调试（测试环境不检测）
            b = !Constant.DEBUG && EasyProtectorLib.checkIsDebug(Utils.getApp());
            // When Constant.DEBUG is set the debug check never runs, so b stays false.
            if (b) return 2;

            //  root
            b = EasyProtectorLib.checkIsRoot();
            if (b) return 3;

            //  multi apk
            b = EasyProtectorLib.checkIsRunningInVirtualApk(Utils.getApp().getPackageName(), null);
            if (b) return 4;

            //  xposed
            b = EasyProtectorLib.checkIsXposedExist();
            if (b) return 5;

            //安装包签名
            String signature = EasyProtectorLib.checkSignature(Utils.getApp());
            LogFile.i("signature: " + signature);
            // Any mismatch with Constant.signature, including a null result when the constant is
            // set, returns 6.
            if (!TextUtils.equals(Constant.signature, signature)) return 6;

            //  wifi proxy
            b = isWifiProxy(Utils.getApp());
            if (b) return 7;

        } catch (Exception e) {
            // An exception from any check ends the series, and the method falls through to return
            // 0.
            LogFile.e(e.getMessage());
        }
        return 0;
    }

    /**
     * 判断手机是否设置代理
     */
    public static boolean isWifiProxy(Context context) {

        // On API 14 and later the proxy is read from the http.proxyHost and http.proxyPort system
        // properties; older versions ask android.net.Proxy.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1; a non-numeric port throws NumberFormatException, which
            // checkDeviceSecurity catches and turns into 0.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // A proxy counts only when a host is set and the port is not -1.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }
}
