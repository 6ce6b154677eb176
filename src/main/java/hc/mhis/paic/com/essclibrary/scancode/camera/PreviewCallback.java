/*
 * A camera frame callback set up per request. CameraManager.requestPreviewFrame points it at a
 * handler, and onPreviewFrame sends the frame bytes with the preview width and height taken from
 * the shared CameraManager.
 */
package hc.mhis.paic.com.essclibrary.scancode.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import android.support.annotation.Keep;

/** Hands one preview frame to the handler that asked for it, then forgets the handler. */
@Keep
public final class PreviewCallback implements Camera.PreviewCallback {

    private Handler handler;
    private int what;

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = CameraManager.get().getCameraResolution();
        // A frame is dropped when no handler asked for it or no resolution was read yet. The
        // handler is cleared after sending, so only one frame goes out per request.
        if (handler != null && resolution != null) {
            handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
            handler = null;
        }
    }
}
