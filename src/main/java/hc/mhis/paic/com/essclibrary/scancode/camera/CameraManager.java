/*
 * Holds the camera state shared by the scan: the open Camera, the preview resolution read at open
 * time, and a previewing flag that gates every request. The order of calls is openDriver,
 * startPreview, then requestPreviewFrame and requestAutoFocus, which do nothing unless previewing.
 * stopPreview clears both callbacks' handlers, and closeDriver releases the camera. The two
 * callback objects are created once and reused, each pointed at a new handler on every request.
 */
package hc.mhis.paic.com.essclibrary.scancode.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import android.support.annotation.Keep;

import java.io.IOException;

/**
 * The scanner's camera, one per application (init, then get): opens the back camera into the
 * preview surface, hands single preview frames and auto-focus events to a handler, and turns the
 * torch on and off.
 */
@Keep
public final class CameraManager {

    /**
     * Set by the first init and kept from then on; get returns null before that.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;
    private boolean transformX;
    private int scalePreX;
    private int translateX;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context is kept.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused; only the surface and the resolution are set again.
        if (camera == null) {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none, hence the check.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Stored as (width, height) in the camera's own orientation; PreviewCallback sends these
        // as the frame size.
        cameraResolution = new Point(size.width, size.height);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Reset so startPreview works on the next opened camera; cameraResolution is left as
            // it was.
            previewing = false;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /** Turns the preview to the screen's rotation (back camera). */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        // Example: a sensor mounted at 90 degrees with screen rotation 270 gives (90 - 270 + 360)
        // % 360 = 180, and rotation 0 gives 90.
        camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }

    /**
     * The preview keeps the camera's aspect: where the screen is narrower than the turned preview
     * frame at full height, the surface is widened to that width (scalePreX) and moved left by
     * half the difference (translateX).
     */
    public void transformSurfaceSize(Activity activity, SurfaceView surfaceView, Camera camera) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // This is the width the preview needs at full screen height to keep the camera's aspect
        // with the frame turned upright. Example: screen 1080x2340 and preview 1920x1080 give 2340
        // * 1080 / 1920 = 1316, so scalePreX is 1316 and translateX is (1080 - 1316) / 2 = -118.
        int width = metrics.heightPixels * size.height / size.width;
        // Any mismatch sets it, including a computed width smaller than the screen, which gives a
        // positive translateX.
        transformX = width != metrics.widthPixels;
        scalePreX = transformX ? width : 0;
        translateX = transformX ? (metrics.widthPixels - width) / 2 : 0;
    }

    public boolean isTransformX() {
        return transformX;
    }

    public int getScalePreX() {
        return scalePreX;
    }

    public int getTranslateX() {
        return translateX;
    }

    public void startPreview() {
        // The flag makes repeated calls harmless.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Clearing the callbacks' handlers means a frame or focus event already in flight is
            // not forwarded.
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /** The next preview frame goes to the handler as message what (arg1 width, arg2 height, obj the NV21 bytes). */
    public void requestPreviewFrame(Handler handler, int what) {
        // Works only while previewing; the callback fires once, so each frame must be asked for
        // again.
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            camera.autoFocus(autoFocusCallback);
        }
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            // Reads, changes and writes back the parameters; does nothing while no camera is open.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /** Frames are asked for one at a time (setOneShotPreviewCallback). */
    public boolean isUseOneShotPreviewCallback() {
        return true;
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }
}
