/*
 * Exposes native helpers to React Native JavaScript under the module name from getName(). The
 * helpers cover SM2/SM3 signing and encryption, RSA signing, step counts, Huawei health
 * authorization, analytics and crash reporting, screen brightness, sharing and small utilities.
 * Most methods build a fresh WritableMap and pass it to the JS callback exactly once. Huawei step
 * reads are asynchronous: getHWTodaySteps replies through the "HiHealthStep" device event rather
 * than a callback, and getStepCount waits for the HWHealthKitUtils callback before answering. UI
 * work such as toasts and window brightness is moved onto the UI thread, while cache clearing runs
 * on a background thread.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.ShareUtil;
import com.norlario.qd.core.utils.security.SMUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.utils.HiCloudKey;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.CheckIdCardUtils;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.UMEventUtil;
import com.dallanex.qingdaonfc.lib.utils.step.HWHealthKitUtils;
import com.dallanex.qingdaonfc.lib.utils.step.StepUtils;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class CommonUtilsModule extends ReactContextBaseJavaModule {
    /**
     * Shared key under which several methods return their single value.
     */
    public final static String RESULT = "result";
    /**
     * Doubles as the log tag and, through getName(), as the name JS uses to look the module up.
     */
    public final static String TAG = "CommonUtilsModule";

    public CommonUtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    /**
     * sm3 WithSm2 sign.
     * {@link SMUtils#signSm3WithSm2(byte[], byte[], java.security.PrivateKey)}
     *
     * @param data     -- The data to be signed.
     * @param priKey   -- The privateKey.
     * @param userId   -- The userId.
     * @param callback -- The callback.
     */
    @ReactMethod
    public void signSm3WithSm2(String data, String priKey, String userId, Callback callback) {
        // Stays null if anything below throws, so JS then receives a null "sign" but still gets
        // timestamp and nonce.
        String result = null;
        try {
            // A missing userId falls back to a fixed default ID so signing can still proceed; the
            // same default must be used on the verifying side.
            if (TextUtils.isEmpty(userId)) {
                userId = "1234567812345678";
            }
            // The private key arrives as the hex of the scalar D and is rebuilt into a key object;
            // non-hex input throws NumberFormatException and is caught below.
            BCECPrivateKey privatekey = SMUtils.getPrivatekeyFromD(new BigInteger(priKey, 16));
            // data is hex-decoded before signing, so JS must pass hex rather than plain text, e.g.
            // "0a1b" signs the two bytes 0x0a 0x1b.
            byte[] sign = SMUtils.signSm3WithSm2(ConvertUtils.hexString2Bytes(data), userId.getBytes(), privatekey);
            result = Hex.toHexString(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WritableMap map = Arguments.createMap();
        map.putString("sign", result);
        // Timestamp and nonce are generated after signing and are not part of the signed bytes;
        // they only accompany the result.
        map.putString("timestamp", System.currentTimeMillis() + "");
        map.putString("nonce", UUID.randomUUID().toString());
        if (null != callback) {
            callback.invoke(map);
        }
    }

    /**
     * 通道加密+sm3签名
     *
     * @param reqPram  加密参数
     * @param callback 回调接口
     */
    @ReactMethod
    public void encryptionStringWithSM(String reqPram, Callback callback) {
        Log.e(TAG, "encryptionStringWithSM");

        // Both outputs default to empty strings, so a failure yields "" rather than null for the
        // JS side.
        String result = "";
        String sign = "";
        try {
            // The public key is a Base64 X.509 blob from Constant, parsed as an EC key through the
            // BouncyCastle provider so SM2 curves are accepted.
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(EncodeUtils.base64Decode(Constant.SMPK));
            PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);
            // getBytes() uses the platform default charset, so the receiving side must decode with
            // the same charset.
            byte[] data = reqPram.getBytes();
            byte[] secData = SMUtils.sm2Encrypt(data, publicKey);
            // NO_WRAP keeps the ciphertext on one line, so it can be placed in a request body or
            // header unchanged.
            result = Base64.encodeToString(secData, Base64.NO_WRAP);
            // "sign" is an SM3 digest of the plaintext in hex, not a key-based signature; if the
            // digest step throws after encryption succeeded, "data" is filled but "sign" stays "".
            sign = ConvertUtils.bytes2HexString(SMUtils.sm3(reqPram.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WritableMap map = Arguments.createMap();
        map.putString("data", result);
        map.putString("sign", sign);
        map.putString("timestamp", System.currentTimeMillis() + "");
        map.putString("nonce", UUID.randomUUID().toString());
        if (null != callback) {
            callback.invoke(map);
        }
    }

    /**
     * 通道加密+sm3
     *
     * @param reqPram  加密参数
     * @param callback 回调接口
     */
    @ReactMethod
    public void encryptionStringWithSM3(String reqPram, Callback callback) {
        Log.e(TAG, "encryptionStringWithSM3");

        String sign = "";
        try {
            // Same digest as in encryptionStringWithSM but with no encryption; a null reqPram
            // throws inside the try and yields an empty sign.
            sign = ConvertUtils.bytes2HexString(SMUtils.sm3(reqPram.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WritableMap map = Arguments.createMap();
        map.putString("sign", sign);
        if (null != callback) {
            callback.invoke(map);
        }
    }


    /**
     * 清理缓存
     */
    @ReactMethod
    public void clearCache() {
        // Cleaning runs off the bridge thread so file deletion does not block JS calls.
        new Thread(new Runnable() {
            public void run() {
                try {
                    //清除缓存
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanExternalCache();
                    // The one-second pause happens before the toast, so the user sees the message
                    // a moment after cleaning ends.
                    Thread.sleep(1000);
                    // Toasts must be shown from the UI thread, hence the hop back from the worker
                    // thread.
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new Runnable() {//运行在UI线程
                        @Override
                        public void run() {
                            //通知用户缓存清理成功
                            ToastUtils.showShort("清理完成");
                        }
                    });
                } catch (Exception e) {
                    android.util.Log.e("error", e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 获取Mlink的参数
     */
    @ReactMethod
    public void getMLinkParam(Callback callback) {
        LogUtil.e("getMLinkParam");
        // Returns whatever is stored under the key "getMLinkParam" by other code; this method only
        // reads it.
        String setp = SaveUtils.getString("getMLinkParam");
        WritableMap map = Arguments.createMap();
        map.putString(RESULT, setp);
        if (null != callback) {//原生模块调用ReactNative异步回调函数
            callback.invoke(map);
        }
    }

    /**
     * 获取本地步数
     */
    @ReactMethod
    public void getNowLocalStepCount(String stepType, Callback callback) {
        Log.e(TAG, "getNowLocalStepCount");
        // stepType is passed through to StepUtils, which decides how to count today's steps.
        int setp = StepUtils.getInstance().getTotayStepCount(stepType);
        WritableMap map = Arguments.createMap();
        map.putInt("stepCount", setp);
        if (null != callback) {//原生模块调用ReactNative异步回调函数
            callback.invoke(map);
        }
    }

    /**
     * 获取小米手机步数
     */
    @ReactMethod
    public void getMiTodaySteps(String sinceBootTime, Callback callback) {
        Log.e(TAG, "getMiTodaySteps");
        // sinceBootTime is parsed here; a non-numeric string makes Long.valueOf throw before any
        // callback is sent.
        int setp = StepUtils.getInstance().getMiTodaySteps(Long.valueOf(sinceBootTime));
        WritableMap map = Arguments.createMap();
        map.putInt("stepCount", setp);
        if (null != callback) {//原生模块调用ReactNative异步回调函数
            callback.invoke(map);
        }
    }

    /**
     * 授权成功后获取华为步数
     */
    @ReactMethod
    public void getHWTodaySteps(String timestamp) {
        Log.e(TAG, "getHWTodaySteps");

        // The Huawei service needs a live Activity; without one, a stepCount of -1 is emitted so
        // JS listeners still get an answer.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The result comes back asynchronously through getStep, so JS must already be
            // subscribed to "HiHealthStep" before calling this method.
            HWHealthKitUtils.getInstance().initService(timestamp, activity, new HWHealthKitUtils.HWStepCallBack() {
                @Override
                public void getStep(int count, String errMsg) {
                    Log.i("HWHealthKitUtils", "getHWTodaySteps step= " + count);
                    WritableMap map = Arguments.createMap();
                    map.putInt("stepCount", count);
                    // The same count is written under both keys so listeners reading either name
                    // see the Huawei value.
                    map.putInt("stepHWCount", count);
                    map.putString("brand", "huawei");
                    map.putString("errMsg", errMsg);
                    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("HiHealthStep", map);
                }
            });
        } else {
            // 没有当前Activity
            WritableMap map1 = Arguments.createMap();
            map1.putInt("stepCount", -1);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("HiHealthStep", map1);
        }
    }

    /**
     * 查询是否授权华为健康
     */
    @ReactMethod
    public void checkHiHealthAuthorization(Callback cb) {
        // Both outcomes call the same callback once; failure adds errCode and errMsg so JS can
        // tell why authorization is missing.
        HWHealthKitUtils.getInstance().queryHealthAuthorization(new HWHealthKitUtils.CheckHealthCallBack() {
            @Override
            public void onSuccess() {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isAuth", true);
                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }

            @Override
            public void onFailure(int errorCode, String errStr) {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isAuth", false);
                map.putString("errMsg", errStr);
                map.putInt("errCode", errorCode);

                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }
        });
    }

    /**
     * 调起华为运动健康app
     */
    @ReactMethod
    public void checkHealthAppAuthorization() {
        // Fire-and-forget with no callback; any result is handled inside HWHealthKitUtils.
        HWHealthKitUtils.getInstance().checkHiHealthAuth();
    }

    /**
     * 请求华为运动健康授权
     */
    @ReactMethod
    public void requestHiHealthAuthorization(Callback cb) {
        // Success and failure both reply with "isAuth"; failure carries no error detail, unlike
        // checkHiHealthAuthorization.
        HWHealthKitUtils.getInstance().requestAuth(new HWHealthKitUtils.HiHealthCallBack() {
            @Override
            public void onSuccess() {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isAuth", true);
                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }

            @Override
            public void onFailure() {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isAuth", false);
                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }
        });
    }

    /**
     * 取消华为运动健康授权
     */
    @ReactMethod
    public void cancelHiHealthAuthorization(Callback cb) {
        HWHealthKitUtils.getInstance().cancelAuthorization(new HWHealthKitUtils.HiHealthCallBack() {

            @Override
            public void onSuccess() {
                WritableMap map = Arguments.createMap();
                // JS reads the key "cancleAuth" exactly as spelled here.
                map.putBoolean("cancleAuth", true);
                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }

            @Override
            public void onFailure() {
                WritableMap map = Arguments.createMap();
                map.putBoolean("cancleAuth", false);
                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }
        });
    }


    /**
     * 该APP是否安装
     *
     * @param pkg      APP的包名
     * @param callback 回调接口
     */
    @ReactMethod
    public void isAppInstalled(String pkg, Callback callback) {
        Log.e(TAG, "isAppInstalled：" + pkg);
        final WritableMap map = Arguments.createMap();
        PackageInfo packageInfo = null;
        // getPackageInfo throws when the package is absent, and any Throwable leaves packageInfo
        // null, which reports false.
        try {
            packageInfo = Utils.getApp().getPackageManager().getPackageInfo(pkg, 0);
        } catch (final Throwable ignore) {
        }
        map.putBoolean("isAppInstalled", packageInfo != null);
        if (null != callback) {//原生模块调用ReactNative异步回调函数
            callback.invoke(map);
        }
    }

    /**
     * 获取本地步数，仅在步数为-1时回调
     */
    @ReactMethod
    public void getSysLocalStepCount(Callback callback) {
        Log.e(TAG, "getSetpCount");
        // Only the -1 result is reported back; for any other count this method returns without
        // invoking the callback.
        int setp = StepUtils.getInstance().getSetpCount();
        WritableMap map = Arguments.createMap();
        if (setp == -1) {
            map.putInt("stepCount", -1);
            if (null != callback) {//原生模块调用ReactNative异步回调函数
                callback.invoke(map);
            }
            return;
        }
    }

    /**
     * 获取本地步数
     */
    @ReactMethod
    public void getLocalStepCount(Callback callback) {
        LogUtil.e("getSetpCount");
        // Unlike getSysLocalStepCount, this always calls back with the current count, including
        // -1.
        int setp = StepUtils.getInstance().getSetpCount();
        WritableMap map = Arguments.createMap();
        map.putInt("stepCount", setp);
        if (null != callback) {//原生模块调用ReactNative异步回调函数
            callback.invoke(map);
        }
    }

    /**
     * 获取当前步数，以及华为华为步数
     */
    @ReactMethod
    public void getStepCount(Callback cb) {
        LogUtil.e("getSetpCount");
        int setp = StepUtils.getInstance().getSetpCount();
        WritableMap map = Arguments.createMap();
        // The map is created before the Huawei branch so that the local count is present in every
        // reply path.
        map.putInt("stepCount", setp);

        Activity activity = getCurrentActivity();
        // The brand is lowercased before comparison, so "HUAWEI" and "Huawei" both take the Huawei
        // path; every other device replies at once with the local count only.
        if (activity != null && TextUtils.equals("huawei", android.os.Build.BRAND.toLowerCase())) {
            try {
                String timestamp = System.currentTimeMillis() + "";
                HWHealthKitUtils.getInstance().initService(timestamp, activity, new HWHealthKitUtils.HWStepCallBack() {
                    @Override
                    public void getStep(int count, String errMsg) {
                        Log.i(TAG, "getStepCount step= " + count);
                        // Adds the Huawei fields to the same map that already holds the local
                        // stepCount, so JS receives both counts in one reply.
                        map.putInt("stepHWCount", count);
                        map.putString("brand", "huawei");
                        map.putString("errMsg", errMsg);
                        if (null != cb) {//原生模块调用ReactNative异步回调函数
                            cb.invoke(map);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "HWHealthKitUtils error " + e.getMessage());

                if (null != cb) {//原生模块调用ReactNative异步回调函数
                    cb.invoke(map);
                }
            }
        } else {
            if (null != cb) {//原生模块调用ReactNative异步回调函数
                cb.invoke(map);
            }
        }
    }

    /**
     * 清除sh存储
     */
    @ReactMethod
    public void cleanSave(String key) {
        // Removes a single stored entry by key; no callback, so JS cannot observe completion.
        SaveUtils.remove(key);
    }

    /**
     * 校验身份证
     */
    @ReactMethod
    public void checkIdNo(String idName, Callback callback) {
        LogUtil.i(TAG, "checkIdNo==", idName);
        WritableMap map = Arguments.createMap();
        // Empty input is rejected before CheckIdCardUtils is built, answering false instead of
        // validating an empty string.
        if (TextUtils.isEmpty(idName)) {
            map.putBoolean(RESULT, false);
            if (null != callback) {
                callback.invoke(map);
            }
            return;
        }
        // Surrounding whitespace is trimmed so pasted numbers with spaces still validate.
        CheckIdCardUtils cardUtils = new CheckIdCardUtils(idName.trim());
        if (cardUtils.validate()) {
            map.putBoolean(RESULT, true);
        } else {
            map.putBoolean(RESULT, false);
        }
        if (null != callback) {
            callback.invoke(map);
        }

    }

    /**
     * 关闭当前activity
     */
    @ReactMethod
    public void finishCurrentActivity() {
        LogUtil.i(TAG, "finishCurrentActivity");
        Activity activity = getCurrentActivity();
        // The isFinishing check avoids calling finish twice when JS fires this repeatedly.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 签名
     */
    @ReactMethod
    public void paramEncyptRSA(String content, Callback callback) {
        LogUtil.i(TAG, "paramSign" + content);
        //使用默认私钥进行签名
        String sign = HiCloudKey.encyptRSA(content, HiCloudKey.getPrivateKey());
        LogUtil.i(TAG, "sign" + sign);
        WritableMap map = Arguments.createMap();
        map.putString(RESULT, sign);
        if (null != callback) {
            callback.invoke(map);
        }
    }

    /**
     * 使用指定的私钥签名
     */
    @ReactMethod
    public void paramEncyptRSAWithKey(String content, String privateKey, Callback callback) {
        LogUtil.i(TAG, "paramEncyptRSAWithKey" + content);
        //使用传入的私钥进行签名
        String sign = HiCloudKey.encyptRSA(content, HiCloudKey.getPrivateKeyWithKey(privateKey));
        LogUtil.i(TAG, "sign" + sign);
        WritableMap map = Arguments.createMap();
        map.putString(RESULT, sign);
        if (null != callback) {
            callback.invoke(map);
        }
    }

    /**
     * 友盟事件统计上报
     */
    @ReactMethod
    public void analyticsReport(String eventId, String map) {
        LogUtil.i(TAG, "analyticsReport==", eventId);
        try {
            // An empty or missing map string leaves an empty HashMap, so the event is still
            // reported with no attributes.
            Map<String, Object> eventMap = new HashMap<String, Object>();
            if(!TextUtils.isEmpty(map)){
                // The JSON object is parsed into a Map; malformed JSON throws, is caught below,
                // and no event is sent.
                eventMap = JsonUtil1.fromJson(map, Map.class);
            }
            UMEventUtil.onEventObject(QdtApplication.getContext(), eventId, eventMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点
     */
    @ReactMethod
    public void onPageStart(String pageName) {
        LogUtil.i(TAG, "analyticsReport==onPageStart", pageName);
        try {
            // Uses the core-library UMEventUtil, not the one imported for analyticsReport; page
            // tracking is expected to pair each onPageStart with an onPageEnd for the same
            // pageName.
            com.norlario.qd.core.utils.UMEventUtil.onPageStart(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the page timing opened by onPageStart with the same pageName.
     */
    @ReactMethod
    public void onPageEnd(String pageName) {
        LogUtil.i(TAG, "analyticsReport==onPageEnd", pageName);
        try {
            com.norlario.qd.core.utils.UMEventUtil.onPageEnd(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置Bugly用户
     */
    @ReactMethod
    public void setBuglyUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * Bugly 上报
     */
    @ReactMethod
    public void buglyReport(String buglyReport) {
        LogUtil.i(TAG, "buglyReport==", buglyReport);
        // The report is wrapped in a Throwable so it is sent as a caught exception, prefixed with
        // TAG and the current user's calling value.
        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + buglyReport));
    }

    /**
     * 设置app屏幕亮度
     */
    @ReactMethod
    public void setBrightness(float brightness) {
        try {
            final Activity activity = getCurrentActivity();
            // Without an Activity there is no window to adjust, so the call is silently ignored.
            if(activity == null) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The Activity may have begun finishing between posting and running, so
                        // the check is repeated on the UI thread.
                        if(activity == null || activity.isFinishing()) {
                            return;
                        }

                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        // JS passes a 0–255 value that is scaled to the window's 0–1 range, e.g.
                        // 128 becomes 128/255 ≈ 0.502 and 255 becomes 1.0.
                        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
                        Log.d(TAG, "set  lp.screenBrightness == " + lp.screenBrightness);
                        // Window attributes must be set again for the changed brightness to take
                        // effect.
                        activity.getWindow().setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复默认亮度
     */
    @ReactMethod
    public void restoreDefaultBrightness() {
        try {
            final Activity activity = getCurrentActivity();
            if (activity == null) {
                return;
            }

            // Clearing the window override hands brightness back to the system, including
            // automatic brightness.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The Activity may have started finishing after the task was posted, so
                        // its window is left alone in that case.
                        if (activity.isFinishing()) {
                            return;
                        }
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                        activity.getWindow().setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getScreenBrightness(Activity activity) {
        int nowBrightnessValue = 0;
        try {
            ContentResolver resolver = activity.getContentResolver();
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    resolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 分享
     */
    @ReactMethod
    public void sharedToWechat(int platform, boolean isSuccess, String title, String desc, String shareUrl, String imgUrl) {
        // getCurrentActivity() may be null; it is passed to ShareUtil as is, and all arguments are
        // forwarded unchanged.
        ShareUtil.getInstance().shareWXWithType(getCurrentActivity(),platform,isSuccess,title,desc,shareUrl,imgUrl);
    }


    /**
     * The returned name is what JS uses to reach this module through NativeModules.
     */
    @Nonnull
    @Override
    public String getName() {
        return TAG;
    }
}
