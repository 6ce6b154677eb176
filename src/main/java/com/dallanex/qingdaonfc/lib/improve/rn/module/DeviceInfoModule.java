/*
 * Exposes device, app-version and system-property information to React Native JavaScript, and also
 * starts APK installs and relays step updates. Replies to JS go through a single callback
 * invocation with a WritableMap whose keys are the public constants below. updateStepInfo both
 * broadcasts an EventBus event and persists the value, so native listeners and later reads see the
 * same step data. getProp reads hidden system properties by reflection and falls back to an empty
 * string.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.os.Build;
import android.text.TextUtils;

import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallanex.qingdaonfc.httplib.utils.HttpLibConstants;
import com.dallanex.qingdaonfc.httplib.utils.ParamUtils;
import com.dallanex.qingdaonfc.lib.utils.AppUtils;
import com.dallanex.qingdaonfc.lib.utils.EventCode;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;

import java.io.File;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;

/**
 * 获取设备信息
 */
public class DeviceInfoModule extends ReactContextBaseJavaModule {
    public static final String BRAND = "brand";
    public static final String PACKAGE_NAME = "packageName";
    public static final String MACHINE_MODEL = "machineModel";
    public static final String MODEL = "model";
    public static final String MANUFACTURER = "manufacturer";
    public static final String SYSTEM_VERSION = "systemVersion";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_VERSION_NAME = "appVersionName";
    public static final String RESULT = "result";

    private static final String TAG = "DeviceInfoModule";

    public DeviceInfoModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 获取手机信息
     */
    @ReactMethod
    public void getPhoneMode(Callback callback) {
        LogUtil.i(TAG, "getPhoneMode");
        WritableMap map = Arguments.createMap();
        String packageName = HttpLibConstants.getInstance().getmApplication().getPackageName();
        map.putString(PACKAGE_NAME, packageName);
        // Joins brand and model with an underscore, e.g. brand "brandA" and model "X1" give
        // "brandA_X1".
        map.putString(MACHINE_MODEL, Build.BRAND + "_" + Build.MODEL);
        map.putString(MODEL, Build.MODEL);
        map.putString(BRAND, Build.BRAND);
        map.putString(MANUFACTURER, Build.MANUFACTURER);
        map.putString(SYSTEM_VERSION, Build.VERSION.RELEASE);
        // The "" prefix turns the version into a string, so a null result is sent to JS as the
        // text "null".
        map.putString(APP_VERSION, "" + ParamUtils.getVersion(packageName));
        map.putString(APP_VERSION_NAME, "" + ParamUtils.getVersionName(packageName));
        // "imei" and "deviceId" are filled by the same call, so JS receives the same value under
        // both keys.
        map.putString("imei", MobileInfoUtils.getImei(getCurrentActivity()));
        map.putString("deviceId", MobileInfoUtils.getImei(getCurrentActivity()));
        map.putString("mac", MobileInfoUtils.getMacAddress(getCurrentActivity()));
        if (null != callback){
            callback.invoke(map);
        }
    }


    /**
     * 启动apk安装
     */
    @ReactMethod
    public void installApk(String path, Callback callback) {
        LogUtil.i(TAG, "installApk--path==", path);
        WritableMap map = Arguments.createMap();
        // An empty path is rejected before any File is created, answering false.
        if(TextUtils.isEmpty(path)) {
            map.putBoolean(RESULT, false);
            if (null != callback){
                callback.invoke(map);
            }
            return;
        }

        try {
            // A true result only means the install request was started without throwing, not that
            // the package was installed.
            AppUtils.installApk(getReactApplicationContext(),new File(path));
            map.putBoolean(RESULT, true);
            if (null != callback){
                callback.invoke(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map.putBoolean(RESULT, false);
            if (null != callback){
                callback.invoke(map);
            }
        }
    }

    /**
     * 更新健康步数信息
     */
    @ReactMethod
    public void updateStepInfo(String stepInfo) {
        // 步数更新事件
        EventBusUtils.sendEvent(new Event<>(EventCode.REFRESH_STEP_COUNT, stepInfo));
        // Stored after the event is sent; later reads of the key "updateStepInfo" return the
        // latest value from JS.
        SaveUtils.save("updateStepInfo", stepInfo);
        LogUtil.i(TAG, "updateStepInfo==", stepInfo);
    }

    /**
     * 获取系统配置属性
     */
    @ReactMethod
    public void getSystemProperties(String key, Callback callback) {
        WritableMap map = Arguments.createMap();
        // An unknown or unreadable property comes back as "" rather than null.
        map.putString(RESULT, getProp(key));
        if (null != callback){
            callback.invoke(map);
        }
    }

    //系统属性
    public static String getProp(String name) {
        String prop = "";
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection; any
            // lookup or invocation failure is swallowed and "" is returned.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", new Class[]{String.class});
            // The static get(String) is invoked with a null receiver.
            prop = (String) get.invoke(null, new Object[]{name});
            return prop;
        } catch (Exception e) {
        }
        return prop;
    }

    @Nonnull
    @Override
    public String getName() {
        return TAG;
    }
}
