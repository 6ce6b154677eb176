// Stand-in for the ChinaUMS UnifyPay SDK (WeChat/Alipay through ChinaUMS), which no registry serves.
// Payment is an outside service: nothing is paid here. Each request is logged and answered
// "cancelled" (code 1000), unless a test set another answer with setResult first.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {

    private static final String CODE_CANCELLED = "1000";

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static String sResultCode = CODE_CANCELLED;
    private static String sResultInfo = "cancelled";

    private UnifyPayListener mListener;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests: the answer every later request gets (e.g. "0000" for paid). */
    public static void setResult(String resultCode, String resultInfo) {
        sResultCode = resultCode;
        sResultInfo = resultInfo;
    }

    public void setListener(UnifyPayListener listener) {
        mListener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.i("UnifyPayPlugin", "sendPayRequest " + request + " -> " + sResultCode);
        if (mListener != null) {
            mListener.onResult(sResultCode, sResultInfo);
        }
    }
}
