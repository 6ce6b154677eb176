// Stand-in for the GDT (Tencent ads) SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports "no ad" and nothing is shown.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.util.AdError;

/** Loads native ads of one ad position; here every load answers "no ad". */
public class NativeUnifiedAD {

    /** Error code of a load that found no ad. */
    public static final int ERROR_NO_AD = -1;

    private final String mPosId;
    private final NativeADUnifiedListener mListener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadData(int count) {
        Log.i("NativeUnifiedAD", "loadData posId=" + mPosId + " count=" + count);
        if (mListener != null) {
            mListener.onNoAD(new AdError(ERROR_NO_AD, "no ad"));
        }
    }
}
