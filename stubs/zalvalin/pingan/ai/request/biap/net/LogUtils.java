// Stand-in for the log helper of the face-photo check client bundled with the e-SSC SDK (biap):
// writes to android.util.Log while debugging is on.
package zalvalin.pingan.ai.request.biap.net;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "biap";
    private static boolean debug = false;

    public static void setDEBUG(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
