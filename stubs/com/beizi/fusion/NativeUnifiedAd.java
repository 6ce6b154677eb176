// Stand-in for the Beizi fusion ad SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports failure and nothing is shown.
package com.beizi.fusion;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Loads one native ad of an ad space; here every load answers failure. */
public class NativeUnifiedAd {

    private static final String TAG = "NativeUnifiedAd";
    /** Error code of a load that found no ad. */
    public static final int ERROR_NO_AD = -1;

    private final String mSpaceId;
    private NativeUnifiedAdListener mListener;

    public NativeUnifiedAd(Context context, String spaceId, NativeUnifiedAdListener listener, long timeoutMillis, int adCount) {
        mSpaceId = spaceId;
        mListener = listener;
        Log.i(TAG, "create spaceId=" + spaceId + " timeout=" + timeoutMillis + " count=" + adCount);
    }

    public void loadAd() {
        Log.i(TAG, "loadAd spaceId=" + mSpaceId);
        // Unlike the SDK, which requests an ad from its service, every load here calls onAdFailed
        // at once, and onAdLoaded is never called.
        if (mListener != null) {
            mListener.onAdFailed(ERROR_NO_AD);
        }
    }

    public void sendWinNotificationWithInfo(Map<String, String> info) {
        Log.i(TAG, "win notice " + info);
    }

    public void sendLossNotificationWithInfo(Map<String, String> info) {
        Log.i(TAG, "loss notice " + info);
    }

    public void destroy() {
        mListener = null;
    }
}
