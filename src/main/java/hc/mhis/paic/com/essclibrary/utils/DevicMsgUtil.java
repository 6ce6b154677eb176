/*
 * Reports device facts taken from Android Build constants and system services: an identifier built
 * from the ANDROID_ID setting and the serial, the OS release, model, maker, brand, fixed SDK
 * version strings, the app's target SDK level, and a check for non-real devices.
 * checkIsNotRealPhone relies only on noSensorSize, which counts every sensor the SensorManager
 * lists.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

import java.util.List;

/**
 * 设备型号工具类
 */
@Keep
public class DevicMsgUtil {

    @Keep
    public DevicMsgUtil() {}

    @Keep
    public static String getDevicID(Context context) {
        String id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        LogUtils.e(id+"-->"+serial);
        // Plain concatenation with no separator, so id "abc" and serial "123" give "abc123"; a
        // null part appears as the text "null".
        return id+serial;
    }

    /**
     * 检测手机是不是真机
     */
    @Keep
    public static boolean checkIsNotRealPhone(Context context) {
        // The result is exactly noSensorSize's verdict, unboxed from Boolean.
        if (noSensorSize(context)) {
            return true;
        }
        return false;
    }


    /**
     * 获取系统版本
     */
    @Keep
    public static String getSystemVersion() {
        // The release is prefixed with "android ", so release "11" gives "android 11".
        return "android " + Build.VERSION.RELEASE;
    }

    /**
     * 获取系统型号
     */
    @Keep
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统厂商
     */
    @Keep
    public static String getSystemManufacturer() {
        return Build.MANUFACTURER;
    }
    /**
     * 获取手机品牌
     */
    @Keep
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取 sdk 版本号
     */
    @Keep
    public static String getSDKVersion() {
        return "2.1.8";
    }
    /**
     * 获取face sdk 版本号
     */
    @Keep
    public static String getFaceSDKVersion() {
        return "V4.13.3";
    }

    /**
     * 获取targetversion值，获取失败时返回30
     */
    @Keep
    public static int getTargetVersion(Context mContext) {
        int targetVersion = 0;
        PackageManager manager = mContext.getPackageManager();
        try {
            // Flag 0 asks for no extra package details; only applicationInfo.targetSdkVersion is
            // read from the result.
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            targetVersion = info.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
            targetVersion = 30;
        }
        return targetVersion;
    }
    /**
     * 传感器数量不超过4个时视为非真机
     */
    @Keep
    public static Boolean noSensorSize(Context mContext){
        // Sensor.TYPE_ALL lists sensors of every type, so the count covers all hardware and
        // virtual sensors the system reports.
        SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> deviceSensors=sm.getSensorList(Sensor.TYPE_ALL);
        LogUtils.e("传感器个数",deviceSensors.size()+"");
        // Five or more sensors mark the device as real; for example, 4 sensors fall through to
        // return true.
        if (deviceSensors.size()>4){
            return false;
        }
        if (DevicMsgUtil.getDeviceBrand().equals("asusASUS_X005") && deviceSensors.size()>4){
            return false;
        }
        return true;

    }



}
