/*
 * Forwards an auto-focus result to one handler, 1.5 seconds later, as message what with the
 * success flag as a Boolean. CaptureActivityHandler answers by requesting focus again, which makes
 * a repeating focus loop.
 */
package hc.mhis.paic.com.essclibrary.scancode.camera;

import android.hardware.Camera;
import android.os.Handler;

import android.support.annotation.Keep;

/** Tells the handler, a moment after each focus, to focus again. */
@Keep
public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private Handler handler;
    private int what;

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
            // Cleared after one delivery, so a later focus event is ignored until setHandler is
            // called again.
            handler = null;
        }
    }
}
