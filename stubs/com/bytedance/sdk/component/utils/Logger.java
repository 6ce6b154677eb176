// Stand-in for the Pangle (CSJ) ad SDK's internal logger; the SDK is an outside service and is not served.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
