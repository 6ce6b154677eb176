// Stand-in for the UnionPay payment control (UPPayAssistEx), which no registry serves. Payment is an
// outside service: the UnionPay payment app is not on this device, so the request is logged, nothing
// is paid and "not installed" is returned.
package com.unionpay;

import android.app.Activity;
import android.util.Log;

public class UPPayAssistEx {

    /** Returned by startPay: the payment app is not installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "startPay orderInfo=" + orderInfo + " mode=" + mode + " -> not installed");
        return PLUGIN_NOT_FOUND;
    }
}
