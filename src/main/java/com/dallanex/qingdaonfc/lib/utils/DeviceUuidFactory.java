/*
 * Builds an identifier once per process from the Android ID, a fixed string and the joined Build
 * fields, then saves it to private SharedPreferences and reuses the saved value on later
 * constructions. The constructor fills the static uuid, so getDeviceUuid only returns something
 * meaningful after one instance has been made. getDeviceUuid logs the raw value and returns it
 * passed through StringUtil.string2MD5.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

public class DeviceUuidFactory { 
    protected static final String PREFS_FILE = "device_id"; 
    protected static final String PREFS_DEVICE_ID = "device_id"; 
    protected static String uuid = ""; 
    private static final String TYPE_ANDROID_ID = "1";
    private static final String TYPE_DEVICE_ID = "2";
    private static final String TYPE_RANDOM_UUID = "3";
    private static String deviceType = "0";
    public DeviceUuidFactory(Context context) { 
        // uuid is checked outside the class lock and again inside it. Once uuid is set,
        // construction skips locking, and only one thread builds and saves the value.
        if(StringUtil.isEmpty(uuid)) { 
            synchronized (DeviceUuidFactory.class) { 
                if(StringUtil.isEmpty(uuid)) { 
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE); 
                    String id = prefs.getString(PREFS_DEVICE_ID, null); 
                  // A saved value wins, so the composition below runs only when the preference is
                  // absent.
                  if (id != null) {
                        uuid = id; 
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // Start with the Android ID unless it's the known broken value, then append
                        // the fixed device id and the build properties
                        if (!"9774d56d682e549c".equals(androidId)) {
                            // If ANDROID_ID is null, this assigns null, and the next concatenation
                            // yields the text "null" followed by the fixed id.
                            uuid = androidId; 
                            deviceType = TYPE_ANDROID_ID;
                        }
                        final String deviceId = "12112321";
                        // deviceId is the constant set just above and matches neither rejected
                        // string. It is therefore always appended, and deviceType ends as
                        // TYPE_DEVICE_ID.
                        if(!"0123456789abcdef".equals(deviceId.toLowerCase()) && !"000000000000000".equals(deviceId.toLowerCase())) { 
                            uuid = uuid + deviceId; 
                            deviceType = TYPE_DEVICE_ID;
                        }
                        uuid = uuid + getId();
                        // Write the value out to the prefs file
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid)
                                .commit();
                    } 

                } 
            } 
        } 
    } 

    public String getDeviceUuid() {
        LogUtils.i("DeviceUuidFactory------>获取的设备ID号为："+uuid.toString());
        String deviceInfo= StringUtil.string2MD5(uuid);
        return deviceInfo;
    }

    public String  getId(){
        // Fields are joined without separators, so "ab"+"c" and "a"+"bc" produce the same text.
        return Build.BOARD               //主板
        + Build.BRAND                    //系统定制商
        + Build.CPU_ABI                  //cpu指令集
        + Build.DEVICE                   //设备参数
        + Build.DISPLAY                  //显示屏参数
        + Build.HOST                     //主机
        + Build.ID                       //版本
        + Build.MANUFACTURER             //硬件生产商
        + Build.MODEL                    //型号
        + Build.PRODUCT                  //产品名
        + Build.TAGS                     //描述build的标签
        + Build.TYPE                     //builder类型
        + Build.USER;                    //builder 用户名
    }

}
