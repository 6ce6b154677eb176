/*
 * Initializes the ad SDK behind TTAdSdk in mediation mode as the "GM" channel of the AMPS
 * framework and reports the outcome through AMPS init callbacks. initSDK checks that the SDK
 * classes are present and reports success at once if the SDK is already ready; otherwise it queues
 * the callback and calls initCSJSDK. initCSJSDK builds a TTAdConfig with buildConfig, which
 * combines the app settings, a data string from getData, a privacy controller backed by
 * AMPSPrivacyConfig and optional "CSJ" local extras. It then starts the SDK, whose start callback
 * notifies every queued callback and clears the shared static list.
 */
package xyz.calretra.amps.adapter.gm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.calretra.amps.AMPSSDK;
import xyz.calretra.amps.common.AMPSConstants;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.config.AMPSPrivacyConfig;
import xyz.calretra.amps.config.model.AMPSLocation;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.amps.tool.AMPSLogUtil;
import xyz.calretra.common.tool.utils.SystemUtil;

/**
 * Supplies the channel hooks of AMPSChannelInitMediation, namely network name, network version and
 * initSDK, and reports results through the inherited initSDKSuccess and initSDKFail.
 */
public class GMInitMediation extends AMPSChannelInitMediation {
    /**
     * Shared instance handed out by getInstance and created on its first call.
     */
    private static GMInitMediation instance;
    /**
     * Static queue of callbacks waiting for the start result; initSDK adds to it, and the start
     * callback notifies each entry and then empties it. A callback passed twice is queued twice
     * and notified twice.
     */
    private static List<IAMPSChannelInitCallBack> mCallBackList = new ArrayList<>();
    /**
     * Becomes true only in the start success callback; together with TTAdSdk.isSdkReady it lets
     * initSDK report success without starting the SDK again.
     */
    private boolean isInit = false;
    /**
     * True from the moment initSDK begins a start until the start result arrives or initCSJSDK
     * rejects its inputs.
     */
    private boolean isInitIng = false;

    /**
     * Builds the SDK config from params, which must be non-null because it is read right away;
     * initCSJSDK checks for null before calling. Multi-process support is off and mediation is on.
     * Missing or malformed extras never stop the build; they only leave the matching options
     * unset.
     */
    private static TTAdConfig buildConfig(AMPSInitAdapterConfig params) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(params.getAppId())
                .debug(params.isDebug())
                .supportMultiProcess(false)
                // 使用聚合
                .useMediation(true)
                // 透传 data 数据，如 personal_ads_type、is_shake_ads
                .data(getData(params));
        // 隐私配置
        AMPSPrivacyConfig ampsPrivacyConfig = params.getPrivacyConfig();

        // Each privacy query goes to the AMPS privacy config when one was given and otherwise to
        // the SDK default in super. For device identifiers, a granted permission lets the SDK
        // collect the value itself, and only a denied permission makes the host-supplied value
        // apply.
        builder.customController(new TTCustomController() {
            @Override
            public boolean alist() {
                // Access to the installed-app list follows the host's flag directly.
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseAppList();
                } else {
                    return super.alist();
                }
            }

            @Override
            public String getAndroidId() {
                // Example: Android ID use denied with a privacy config present returns the
                // config's Android ID as is, even when empty, because this getter has no emptiness
                // fallback like the IMEI and MAC getters do.
                if (isCanUseAndroidId()) {
                    return super.getAndroidId();
                } else if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.getAndroidId();
                } else {
                    return super.getAndroidId();
                }
            }

            @Nullable
            @Override
            public String getDevImei() {
                // Phone state denied with a non-empty host IMEI returns that IMEI; a null or empty
                // host value falls back to super.
                if (isCanUsePhoneState()) {
                    return super.getDevImei();
                } else if (ampsPrivacyConfig != null) {
                    String devImei = ampsPrivacyConfig.getDevImei();
                    if (!TextUtils.isEmpty(devImei)) {
                        return devImei;
                    } else {
                        return super.getDevImei();
                    }
                } else {
                    return super.getDevImei();
                }
            }

            @Override
            public String getDevOaid() {
                // OAID has no permission gate here: whenever a privacy config exists its OAID is
                // returned, whatever isCanUseOaid says. That flag is reported only through
                // getMediationPrivacyConfig.
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.getDevOaid();
                } else {
                    return super.getDevOaid();
                }
            }

            @Nullable
            @Override
            public String getMacAddress() {
                // Gated by the Wi-Fi state flag, with the same empty-value fallback as the IMEI
                // getter.
                if (isCanUseWifiState()) {
                    return super.getMacAddress();
                } else if (ampsPrivacyConfig != null) {
                    String macAddress = ampsPrivacyConfig.getMacAddress();
                    if (!TextUtils.isEmpty(macAddress)) {
                        return macAddress;
                    } else {
                        return super.getMacAddress();
                    }
                } else {
                    return super.getMacAddress();
                }
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // A new object is returned on each call. Limiting personal ads is the inverse of
                // the host's personal-recommend flag: isPersonalRecommend true means no limit.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isCanUseOaid() {
                        if (ampsPrivacyConfig != null) {
                            return ampsPrivacyConfig.isCanUseOaid();
                        } else {
                            return super.isCanUseOaid();
                        }
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        if (params != null) {
                            return !params.isPersonalRecommend();
                        } else {
                            return super.isLimitPersonalAds();
                        }
                    }
                };
            }

            @Nullable
            @Override
            public LocationProvider getTTLocation() {
                // With location denied, the host's AMPSLocation is wrapped in a LocationProvider;
                // when the host gave no location, the SDK default is used.
                if (isCanUseLocation()) {
                    return super.getTTLocation();
                } else if (ampsPrivacyConfig != null) {
                    AMPSLocation location = ampsPrivacyConfig.getLocation();
                    if (location != null) {
                        return new LocationProvider() {
                            @Override
                            public double getLatitude() {
                                // The provider reads the AMPSLocation getters on every call, so it
                                // reports whatever the location object returns at that moment.
                                if (location != null) {
                                    return location.getLatitude();
                                } else {
                                    return 0;
                                }
                            }

                            @Override
                            public double getLongitude() {
                                if (location != null) {
                                    return location.getLongitude();
                                } else {
                                    return 0;
                                }
                            }
                        };
                    } else {
                        return super.getTTLocation();
                    }
                } else {
                    return super.getTTLocation();
                }
            }

            // Each permission flag mirrors the AMPS flag of the same meaning, and recording audio
            // maps to isCanUseRecordAudio. The identifier getters above call these overrides, so
            // their gates follow the AMPS config as well.
            @Override
            public boolean isCanUseAndroidId() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseAndroidId();
                } else {
                    return super.isCanUseAndroidId();
                }
            }

            @Override
            public boolean isCanUseLocation() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseLocation();
                } else {
                    return super.isCanUseLocation();
                }
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseRecordAudio();
                } else {
                    return super.isCanUsePermissionRecordAudio();
                }
            }

            @Override
            public boolean isCanUsePhoneState() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUsePhoneState();
                } else {
                    return super.isCanUsePhoneState();
                }
            }

            @Override
            public boolean isCanUseWifiState() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseWifiState();
                } else {
                    return super.isCanUseWifiState();
                }
            }

            @Override
            public boolean isCanUseWriteExternal() {
                if (ampsPrivacyConfig != null) {
                    return ampsPrivacyConfig.isCanUseWriteExternal();
                } else {
                    return super.isCanUseWriteExternal();
                }
            }
        });

        // Any exception while the extras are read is printed and skipped. The config is then built
        // with whatever options were applied before the failure, and without the mediation config
        // if the failure came first.
        try {
            Map<String, Map<String, Object>> localExtraMap = params.getLocalExtraMap();
            // Without a local extras map, or without its CSJ entry, the config has none of the
            // optional settings below and no mediation config object.
            if (localExtraMap == null) return builder.build();
            Map<String, Object> finalLocalExtraMap = null;
            if (localExtraMap.containsKey(AMPSConstants.AMPS_LOCAL_EXTRA_DATA_CSJ)) {
                finalLocalExtraMap = localExtraMap.get(AMPSConstants.AMPS_LOCAL_EXTRA_DATA_CSJ);
            }

            if (finalLocalExtraMap == null) return builder.build();
            // Each option is applied only when its key holds a value of the exact boxed type
            // expected. For example, an Integer stored under the paid key is silently ignored.
            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_PAID)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_PAID);
                if (tempObj != null && tempObj instanceof Boolean){
                    builder.paid((Boolean) tempObj);

                }
            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_KEYWORDS)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_KEYWORDS);
                if (tempObj != null && tempObj instanceof String){
                    builder.keywords((String) tempObj);
                }
            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_TITLE_BAR_THEME)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_TITLE_BAR_THEME);
                if (tempObj != null && tempObj instanceof Integer){
                    builder.titleBarTheme((Integer) tempObj);
                }

            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_ALLOW_SHOW_NOTIFY)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_ALLOW_SHOW_NOTIFY);
                if (tempObj != null && tempObj instanceof Boolean){
                    builder.allowShowNotify((Boolean) tempObj);
                }

            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_DIRECT_DOWNLOAD_NETWORK_TYPE)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_DIRECT_DOWNLOAD_NETWORK_TYPE);
                // The value must be an int[]. Another array type passes the isArray test but fails
                // the cast, which ends the try block, so the remaining keys and the mediation
                // config are skipped. An empty int[] leaves the builder default in place.
                if (tempObj != null && tempObj.getClass().isArray()){
                    int[] tempArray = (int[]) tempObj;
                    if (tempArray.length > 0) {
                        builder.directDownloadNetworkType(tempArray);
                    }
                }

            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_AGE_GROUP)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_AGE_GROUP);
                if (tempObj != null && tempObj instanceof Integer){
                    builder.setAgeGroup((Integer) tempObj);
                }

            }

            if (finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_THEME_STATUS)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_THEME_STATUS);
                if (tempObj != null && tempObj instanceof Integer){
                    builder.themeStatus((Integer) tempObj);
                }

            }

            // finalLocalExtraMap is assigned twice, so the anonymous class below needs this
            // effectively final copy to capture it.
            Map<String, Object> finalLocalExtraMap1 = finalLocalExtraMap;
            // Each getter reads the captured map on every call and returns null or false when the
            // key is missing, holds null, or holds a value of another type.
            builder.setMediationConfig(new IMediationConfig() {
                @Nullable
                @Override
               public String wxAppId() {
                    if (finalLocalExtraMap1 == null) {
                        return null;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_WX_APP_ID)) {
                        return null;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_WX_APP_ID);
                    if (tmpObj == null) {
                        return null;
                    }
                    if (tmpObj instanceof String){
                        return (String) tmpObj;
                    }
                   return null;
                }


                @Override
                public boolean isSupportH265() {
                    if (finalLocalExtraMap1 == null) {
                        return false;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_SUPPORT_H265)) {
                        return false;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_SUPPORT_H265);
                    if (tmpObj == null) {
                        return false;
                    }
                    if (tmpObj instanceof Boolean){
                        return (boolean) tmpObj;
                    }
                    return false;
                }

                @Override
                public boolean isWxInstalled() {
                    if (finalLocalExtraMap1 == null) {
                        return false;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_WX_INSTALLED)) {
                        return false;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_WX_INSTALLED);
                    if (tmpObj == null) {
                        return false;
                    }
                    if (tmpObj instanceof Boolean){
                        return (boolean) tmpObj;
                    }
                    return false;
                }

                @Nullable
                @Override
                public String getPublisherDid() {
                    if (finalLocalExtraMap1 == null) {
                        return null;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_PUBLISHER_DID)) {
                        return null;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_PUBLISHER_DID);
                    if (tmpObj == null) {
                        return null;
                    }
                    if (tmpObj instanceof String){
                        return (String) tmpObj;
                    }
                    return null;
                }

                @Override
                public boolean isSupportSplashZoomout() {
                    if (finalLocalExtraMap1 == null) {
                        return false;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_SUPPORT_SPLASH_ZOOM_OUT)) {
                        return false;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_SUPPORT_SPLASH_ZOOM_OUT);
                    if (tmpObj == null) {
                        return false;
                    }
                    if (tmpObj instanceof Boolean){
                        return (boolean) tmpObj;
                    }
                    return false;
                }

                // The custom local config, local extra, HTTPS, network test and segment user info
                // settings are fixed and cannot be set through the extras.
                @Nullable
                @Override
                public JSONObject getCustomLocalConfig() {
                    return null;
                }

                @Nullable
                @Override
                public Map<String, Object> getLocalExtra() {
                    return null;
                }

                @Nullable
                @Override
                public String getOpensdkVer() {
                    if (finalLocalExtraMap1 == null) {
                        return null;
                    }
                    if (!finalLocalExtraMap1.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_OPEN_SDK_VER)) {
                        return null;
                    }
                    Object tmpObj = finalLocalExtraMap1.get(AMPSConstants.CSJ_LOCAL_EXTRA_KEY_OPEN_SDK_VER);
                    if (tmpObj == null) {
                        return null;
                    }
                    if (tmpObj instanceof String){
                        return (String) tmpObj;
                    }
                    return null;
                }

                @Override
                public boolean getHttps() {
                    return false;
                }

                @Override
                public boolean isOpenAdnTest() {
                    return false;
                }

                @Nullable
                @Override
                public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
                    return null;
                }
            });
        }catch (Exception e) {
            // The builder below is still built after an exception, so init proceeds with partial
            // options.
            e.printStackTrace();
        }

        return builder.build();
    }

    /**
     * Delegates to the SDK's static manager accessor.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Returns the JSON array string passed to builder.data. It starts from the caller's JSONArray
     * under CSJ_LOCAL_EXTRA_DATA, or an empty one, and appends a personal_ads_type entry and an
     * is_shake_ads entry only when the caller's data lacks them. Appending goes into the caller's
     * JSONArray object itself.
     */
    private static String getData(AMPSInitAdapterConfig config) {
        try {
            Map<String, Map<String, Object>> localExtraMap = config.getLocalExtraMap();
            Map<String, Object> finalLocalExtraMap = null;
            if (localExtraMap != null && localExtraMap.containsKey(AMPSConstants.AMPS_LOCAL_EXTRA_DATA_CSJ)) {
                finalLocalExtraMap = localExtraMap.get(AMPSConstants.AMPS_LOCAL_EXTRA_DATA_CSJ);
            }

            JSONArray tempData = null;
            if (finalLocalExtraMap != null && finalLocalExtraMap.containsKey(AMPSConstants.CSJ_LOCAL_EXTRA_DATA)) {
                Object tempObj = finalLocalExtraMap.get(AMPSConstants.CSJ_LOCAL_EXTRA_DATA);
                if (tempObj != null && tempObj instanceof JSONArray) {
                    tempData = (JSONArray) tempObj;
                }
            }
            if (tempData == null) {
                tempData = new JSONArray();
            }

            // The presence test is a substring search over the whole serialized array, so a name
            // found anywhere, even inside another entry's value, counts as already supplied.
            String pString = tempData.toString();
            boolean hasPersonalAds = false;
            boolean hasShakeAds = false;
            if (!TextUtils.isEmpty(pString)) {
                hasPersonalAds = pString.contains("personal_ads_type");
                hasShakeAds = pString.contains("is_shake_ads");
            }

            JSONObject personAdsJson = new JSONObject();
            personAdsJson.put("name", "personal_ads_type");
            // Example: isPersonalRecommend false gives {"name":"personal_ads_type","value":"0"},
            // and true gives value "1".
            if (!config.isPersonalRecommend()) {
                personAdsJson.put("value", "0");
            } else {
                personAdsJson.put("value", "1");
            }

            JSONObject shakeAdsJson = new JSONObject();
            shakeAdsJson.put("name", "is_shake_ads");
            // Without a privacy config, the shake entry carries only its name and no value, but it
            // is still appended.
            AMPSPrivacyConfig ampsPrivacyConfig = config.getPrivacyConfig();
            if (ampsPrivacyConfig != null) {
                if (ampsPrivacyConfig.isCanUseShakeAd()) {
                    shakeAdsJson.put("value", "1");
                } else {
                    shakeAdsJson.put("value", "0");
                }
            }
            // 只在调用方未自行传入时补充
            if (!hasPersonalAds) {
                tempData.put(personAdsJson);
            }
            if (!hasShakeAds) {
                tempData.put(shakeAdsJson);
            }
            return tempData.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty string is handed to builder.data whenever building the array throws.
        return "";
    }

    /**
     * Returns the shared instance and creates it on the first call. The method is static
     * synchronized, so concurrent first calls are serialized.
     */
    public static synchronized GMInitMediation getInstance() {
        if (instance == null) {
            synchronized (GMInitMediation.class) {
                instance = new GMInitMediation();
            }
        }

        return instance;
    }

    @Override
    public String getNetworkName() {
        return "GM";
    }

    @Override
    public String getNetworkVersion() {
        // Reports the version given by the SDK when its manager is available; otherwise it reports
        // a fixed version string.
        if (TTAdSdk.getAdManager() != null) {
            return TTAdSdk.getAdManager().getSDKVersion();
        }
        return "6.2.1.5";
    }

    @Override
    public void initSDK(AMPSInitAdapterConfig params, IAMPSChannelInitCallBack callBack) {
        // Checks by class name that the SDK is on the classpath. When it is missing, the callback
        // gets the not-imported error and nothing is queued.
        if (!SystemUtil.hasSdk("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            initSDKFail(callBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorCode(), AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorMsg()));
            return;
        }

        // On the ready path the callback is answered at once and never queued.
        if (TTAdSdk.isSdkReady() || isInit) {
            // 已初始化
            initSDKSuccess(callBack);
        } else {
            // A null callback is not queued, but the SDK start still runs.
            if (callBack != null) {
                mCallBackList.add(callBack);
            }
            isInitIng = true;
            // The callback is queued before the start so that the start result reaches it along
            // with any callbacks queued by earlier pending calls.
            initCSJSDK(params, callBack);
        }
    }

    private void initCSJSDK(AMPSInitAdapterConfig params, IAMPSChannelInitCallBack callBack) {
        Context context = AMPSSDK.getContext();
        // A context, params and a non-empty app id are required. Without them, the caller's
        // callback gets the init error directly and the SDK is not touched.
        if (context == null || params == null || TextUtils.isEmpty(params.getAppId())) {
            isInitIng = false;
            initSDKFail(callBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_INIT_ERROR.getErrorCode(), AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_INIT_ERROR.getErrorMsg()));
            return;
        }

        // init receives the built config and must run before start, which begins initialization
        // and reports the result through the callback below.
        TTAdSdk.init(context, buildConfig(params));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                try {
                    // The flags change before callbacks run, so a callback that calls initSDK
                    // again takes the ready path and gets immediate success.
                    isInitIng = false;
                    isInit = true;
                    AMPSLogUtil.d("amps_log_tag", "GMSDK init success");
                    synchronized (this) {
                        if (mCallBackList != null && mCallBackList.size() > 0) {
                            for (IAMPSChannelInitCallBack tCallBack : mCallBackList) {
                                initSDKSuccess(tCallBack);
                            }
                        }
                        // Clearing after notifying ensures each queued callback hears one result,
                        // and a later init starts with an empty queue.
                        mCallBackList.clear();
                    }
                } catch (Throwable th) {
                    // A throw from one callback ends the loop, so the later callbacks are not
                    // notified and the queue is not cleared.
                    th.printStackTrace();
                }

            }

            @Override
            public void fail(int code, String msg) {
                try {
                    // isInit stays false after a failure, so the next initSDK tries the whole
                    // start again.
                    isInitIng = false;
                    synchronized (this) {
                        if (mCallBackList != null && mCallBackList.size() > 0) {
                            for (IAMPSChannelInitCallBack tCallBack : mCallBackList) {
                                // Every queued callback receives the SDK's numeric code as a
                                // string together with its message.
                                initSDKFail(tCallBack, new AMPSError(String.valueOf(code), msg));
                            }
                        }
                        mCallBackList.clear();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });

    }
}
