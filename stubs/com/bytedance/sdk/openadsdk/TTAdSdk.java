// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. Ads are an outside service:
// here the SDK never becomes ready and no ad is served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/** SDK entry: init keeps the config, start answers failure, so the SDK is never ready. */
public class TTAdSdk {

    /** Code of the failure start reports. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final String TAG = "TTAdSdk";

    private static TTAdConfig sConfig;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.d(TAG, "init appId=" + (config == null ? null : config.getAppId()));
    }

    public static void start(Callback callback) {
        if (callback != null) {
            // This stub always reports failure, while the real SDK calls success once init with a
            // valid config has completed.
            callback.fail(ERROR_NOT_AVAILABLE, "ad SDK not available");
        }
    }

    public static boolean isSdkReady() {
        return false;
    }

    /** No SDK, so no manager. */
    public static TTAdManager getAdManager() {
        return null;
    }
}
