/*
 * Robolectric shadow for Camera that gives the phone two cameras and feeds the app's preview
 * callbacks frames showing a QR code. open keeps the camera opened last, and
 * setOneShotPreviewCallback stores the callback in place of Robolectric's handling. scan tells
 * each visible SurfaceView's callbacks, once per callback, that their surface exists, idles the
 * main looper so the app can start its preview, then hands the stored callback a built NV21 frame
 * each time the app sets one again. aimed maps a chosen view's place onto the frame, and frame
 * draws the code there in the camera's landscape orientation.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The phone's cameras and a code a user holds in front of it. The phone has a back camera (id 0)
 * and a front camera (id 1), mounted a quarter turn as on most phones. Robolectric's camera shows nothing:
 * this shadow keeps the camera opened last and its one-shot preview callback, and
 * `scan &lt;text&gt; [id name]` holds a QR code of the text to it, aimed so that it shows inside the
 * named view of the screen (else in the middle of the preview). The screen's preview surfaces are
 * made first, as the window makes them, and each preview frame the app then asks for shows the code
 * (NV21 in the camera's landscape orientation).
 */
@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {

    /**
     * Callbacks already told that their surface was created; a callback is never told twice across
     * scans, and the weak keys let a finished activity's callbacks be collected.
     */
    private static final Set<SurfaceHolder.Callback> TOLD = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * The camera opened last; scan reads its preview state and preview size.
     */
    private static Camera opened;
    /**
     * Cleared before each delivery, so the app gets one frame per callback it sets; volatile
     * because scan reads it in a loop while the app may set it from another thread.
     */
    private static volatile Camera.PreviewCallback oneShot;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        // Only ids 0 (back) and 1 (front) exist, matching getNumberOfCameras.
        if (cameraId < 0 || cameraId > 1) {
            throw new RuntimeException("Unknown camera ID");
        }
        info.facing = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Sensor orientation in degrees: 90 for the back camera and 270 for the front one.
        info.orientation = cameraId == 0 ? 90 : 270;
    }

    @Implementation
    protected static Camera open() {
        // Without an id the back camera, id 0, is opened.
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        oneShot = callback;
    }

    /** Holds a QR code of the text to the camera until the app stops asking for frames (at most 3 s). */
    public static void scan(Activity activity, String line, PrintStream out) {
        String[] words = line.split(" +");
        View aim = words.length > 1 ? activity.findViewById(
                activity.getResources().getIdentifier(words[1], "id", activity.getPackageName())) : null;
        for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            // Copied, since a callback may change the holder's list while it runs.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (TOLD.add(callback)) {
                    callback.surfaceCreated(holder);
                    // The format argument is 0; width and height are the view's laid-out size.
                    callback.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
                }
            }
        }
        // Whatever the app does on those callbacks, such as starting the preview, has run before
        // the check below.
        ShadowLooper.idleMainLooper();
        if (opened == null || !shadowOf(opened).isPreviewing()) {
            out.println("[camera] no app in front shows the camera");
            return;
        }
        out.println("[camera] code \"" + words[0] + "\" held to the camera");
        Camera.Size size = opened.getParameters().getPreviewSize();
        // The frame is built once, and the same array goes to every callback.
        byte[] frame = frame(words[0], size.width, size.height, aimed(activity, aim, size));
        long end = System.currentTimeMillis() + 3000;
        long quiet = 0;
        // Stops after 3 s in all, or once 500 ms pass with no frame asked for; each delivery
        // resets the quiet time, so an app that keeps asking gets frames for the full 3 s.
        while (System.currentTimeMillis() < end && quiet < 500) {
            Camera.PreviewCallback callback = oneShot;
            if (callback != null && shadowOf(opened).isPreviewing()) {
                oneShot = null;
                callback.onPreviewFrame(frame, opened);
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // Runs 20 ms of main-looper work, so the app's handling of a frame, and any new
            // one-shot callback it sets there, happens before the next pass.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            quiet += 20;
        }
    }

    /** A picture the back camera takes, of the size asked: the plain light scene its preview frames show. */
    public static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Opaque grey whose channels equal the 0xE0 luma that frame fills its preview frames with.
        picture.eraseColor(0xFFE0E0E0);
        return picture;
    }

    private static ArrayList<SurfaceView> surfaceViews(View view, ArrayList<SurfaceView> into) {
        // A SurfaceView counts only if its own visibility is VISIBLE; groups are walked depth
        // first in child order, so the first preview found is the earliest in the tree.
        if (view instanceof SurfaceView && view.getVisibility() == View.VISIBLE) {
            into.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaceViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Where the code shows in the upright preview (height x width of the frame): the aimed view's
     * place in the preview surface as the screen shows it (stretched or moved as the app set it),
     * scaled to the frame; the whole frame when nothing is aimed at.
     */
    private static Rect aimed(Activity activity, View aim, Camera.Size size) {
        ArrayList<SurfaceView> previews = surfaceViews(activity.getWindow().getDecorView(), new ArrayList<>());
        // With no aim, or no laid-out preview, the code is centred in the whole upright frame,
        // size.height wide and size.width tall: for a 640x480 preview that is Rect(0, 0, 480,
        // 640).
        if (aim == null || previews.isEmpty() || previews.get(0).getWidth() == 0 || previews.get(0).getHeight() == 0) {
            return new Rect(0, 0, size.height, size.width);
        }
        SurfaceView preview = previews.get(0);
        int[] at = new int[2];
        int[] origin = new int[2];
        aim.getLocationInWindow(at);
        preview.getLocationInWindow(origin);
        float width = preview.getWidth() * preview.getScaleX(); // its origin above is where it is shown
        float height = preview.getHeight() * preview.getScaleY();
        // The offset from the preview's corner is scaled from screen pixels to frame pixels.
        // Example: preview 1080x1920 at (0, 200) unscaled, view at (270, 700) sized 540x540,
        // preview size 640x480: left 270*480/1080 = 120, top 500*640/1920 ≈ 167, rect (120, 167,
        // 360, 347).
        int left = Math.round((at[0] - origin[0]) * size.height / width);
        int top = Math.round((at[1] - origin[1]) * size.width / height);
        return new Rect(left, top, left + Math.round(aim.getWidth() * size.height / width),
                top + Math.round(aim.getHeight() * size.width / height));
    }

    /** A camera frame (NV21, width x height, landscape) that shows the code upright in the place given. */
    private static byte[] frame(String text, int width, int height, Rect place) {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IllegalArgumentException("no QR code holds " + text, e);
        }
        // Each QR module is a square this many pixels wide, so the code fills three fifths of the
        // place's shorter side, never less than 1. Example: place 480x640 and a code 29 modules
        // wide give 480*3/5/29 = 9, so left = 240 - 261/2 = 110 and top = 320 - 130 = 190.
        int module = Math.max(1, Math.min(place.width(), place.height()) * 3 / 5 / code.getWidth());
        int left = place.centerX() - code.getWidth() * module / 2;
        int top = place.centerY() - code.getHeight() * module / 2;
        // NV21 is a full-size luma plane followed by interleaved chroma for a quarter of the
        // pixels, width*height*3/2 bytes in all; chroma 0x80 is neutral, and luma 0xE0 is the
        // light background.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        Arrays.fill(frame, 0, width * height, (byte) 0xE0);
        // the upright picture (column c, row r; height x width) is the frame turned a quarter clockwise
        for (int r = 0; r < width; r++) {
            for (int c = 0; c < height; c++) {
                int x = (c - left) / module;
                int y = (r - top) / module;
                // The c >= left and r >= top checks are needed because integer division rounds
                // toward zero, so a pixel just left of or above the code would otherwise map to
                // module 0; dark modules get luma 0x10.
                if (c >= left && r >= top && x < code.getWidth() && y < code.getHeight() && code.get(x, y)) {
                    // Upright pixel (c, r) lands at frame column r and row height-1-c; for
                    // 640x480, upright (0, 0) is frame byte 479*640 = 306560, the bottom-left
                    // corner.
                    frame[r + (height - 1 - c) * width] = 0x10;
                }
            }
        }
        return frame;
    }
}
