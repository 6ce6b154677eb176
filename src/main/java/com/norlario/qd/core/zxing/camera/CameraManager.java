/*
 * Wraps the legacy android.hardware.Camera for scanning. openDriver opens the default camera if
 * needed, binds the preview surface, picks the preview size and focus mode, rotates the on-screen
 * preview by 90 degrees and starts preview. requestPreviewFrame delivers one raw frame per call to
 * a Handler together with the preview width and height, so callers must request again for each
 * frame. stopPreview and closeDriver undo these steps. The methods that touch the camera are
 * synchronized on this instance, so calls from the UI thread and the decoding side do not
 * interleave.
 */
package com.norlario.qd.core.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机：打开后竖屏预览，按需取一帧预览数据交给解码线程。
 * 预览帧为横向 NV21，getCameraResolution() 给出其宽 (x) 与高 (y)。
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Camera.Size previewSize;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** 打开相机并开始预览 */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Reuses an already open camera, so calling openDriver again only reapplies the surface
        // and parameters.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open() returns null on devices without a back-facing camera; that case is
                // reported as an IOException.
                throw new IOException("Camera.open() failed");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // Only the on-screen preview is rotated; frames handed to preview callbacks stay in sensor
        // orientation, so consumers must rotate them themselves.
        camera.setDisplayOrientation(90);
        // Read back after setParameters so the stored size is the one the camera accepted, not
        // merely the one requested.
        previewSize = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
        camera.startPreview();
        previewing = true;
    }

    /** 选最大的预览尺寸（不超过 1920x1080） */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return parameters.getPreviewSize();
        }
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            // The largest area not above 1920×1080 wins. From 1280×720, 1920×1080 and 2560×1440,
            // the 1920×1080 size is chosen.
            if (s.width * s.height <= 1920 * 1080 && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        // When every size exceeds the cap, the first listed size is used.
        return best != null ? best : sizes.get(0);
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback so no frame is delivered after preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 开闪光灯 */
    public synchronized void openLight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    /** 关闪光灯 */
    public synchronized void offLight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 取下一帧预览数据，发给 handler：what，arg1 宽，arg2 高，obj 为 byte[]。
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        // A one-shot callback fires for a single frame and is then removed, so each further frame
        // needs another call.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (handler != null && cameraResolution != null) {
                    // arg1 and arg2 carry the landscape width and height, and the frame bytes are
                    // passed as obj exactly as received.
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            }
        });
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }
}
