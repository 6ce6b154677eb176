/*
 * Hosts a camera preview on a SurfaceView and runs a barcode scan in it. The camera opens only
 * once the activity is resumed and the surface exists; whichever happens second calls initCamera.
 * A CaptureActivityHandler is built with mQrScanListener, which gives it this activity's handler,
 * the preview size, the crop rectangle and the decode and result hooks. onPause tears down in
 * order: pending restarts, the handler, the inactivity timer, then the camera. Decoded codes reach
 * handleDecode, and restartPreviewAfterDelay builds a new handler to scan again.
 */
package com.welrator.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.Result;
import com.norlario.qd.core.zxing.camera.CameraManager;
import com.norlario.qd.core.zxing.utils.CaptureActivityHandler;
import com.norlario.qd.core.zxing.utils.IQrScanCallback;
import com.norlario.qd.core.zxing.utils.InactivityTimer;
import com.welrator.coband.R;

import java.io.IOException;

/**
 * 扫码页基类：相机预览 + 扫描框内解码，解码结果交给 handleDecode，子类重写处理。
 * 底部栏 rlScanBottom 可由子类隐藏。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    protected RelativeLayout rlScanBottom;

    private SurfaceView scanPreview;
    private View scanContainer;
    private View scanCropView;

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    /**
     * Crop rectangle in portrait preview-frame pixels, set by initCrop; null when the camera
     * resolution or the container size was unknown at that moment.
     */
    private Rect mCropRect;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume can open the camera at once
     * when the surface outlived a pause.
     */
    private boolean isHasSurface = false;
    /**
     * Runs the delayed restarts; onPause clears it so none fires after the camera is closed.
     */
    private final Handler mainHandler = new Handler();

    private final IQrScanCallback mQrScanListener = new IQrScanCallback() {
        @Override
        public Handler onGetHandler() {
            return handler;
        }

        @Override
        public Camera.Size onGetCameraPreviewSize() {
            return cameraManager.getPreviewSize();
        }

        @Override
        public Rect onGetCropRect() {
            return mCropRect;
        }

        @Override
        public void onHandleDecode(Result rawResult, Bundle bundle) {
            // The Bundle is dropped, no bitmap is passed, and handleDecode receives a scale factor
            // of 1.
            handleDecode(rawResult, null, 1.0f);
        }

        @Override
        public void onSetScanResult(int resultCode, Intent data) {
            // Ends the activity with the handler's result code and data.
            setResult(resultCode, data);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welrator_zxing_capture);
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = findViewById(R.id.capture_container);
        scanCropView = findViewById(R.id.capture_crop_view);
        rlScanBottom = (RelativeLayout) findViewById(R.id.rl_scan_bottom);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is made on each resume, so the one closed in onPause is never reused.
        cameraManager = new CameraManager(getApplication());
        // Cleared so initCamera builds a fresh handler for the new manager.
        handler = null;
        SurfaceHolder holder = scanPreview.getHolder();
        // If the surface survived the pause, surfaceCreated will not come again, so the camera is
        // opened here; otherwise opening waits for that callback.
        if (isHasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // Pending restarts are cancelled first, so none reopens the driver after it is closed
        // below.
        mainHandler.removeCallbacksAndMessages(null);
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // The callback stays registered while a surface exists, so surfaceDestroyed can still
        // clear isHasSurface.
        if (!isHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Returns early when the camera is already open, so a second call from onResume or
        // surfaceCreated does nothing.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(mQrScanListener, cameraManager, 768);
            }
            // The crop is computed after opening because it needs the camera resolution.
            initCrop();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "相机打开失败，请检查相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 扫描框在预览图（竖屏）中的位置
     */
    private void initCrop() {
        // Without a resolution or a measured container the scale is unknown or would divide by
        // zero, so the crop is dropped.
        if (cameraManager.getCameraResolution() == null || scanContainer.getWidth() == 0 || scanContainer.getHeight() == 0) {
            mCropRect = null;
            return;
        }
        // The camera resolution is landscape, so its y becomes the portrait width and its x the
        // height. Example: resolution 1920x1080, container 540x960, crop view at left 90, top 200,
        // size 360x360 gives x 180, y 400, width 720, height 720, so Rect(180, 400, 900, 1120).
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        int x = scanCropView.getLeft() * cameraWidth / scanContainer.getWidth();
        int y = scanCropView.getTop() * cameraHeight / scanContainer.getHeight();
        int width = scanCropView.getWidth() * cameraWidth / scanContainer.getWidth();
        int height = scanCropView.getHeight() * cameraHeight / scanContainer.getHeight();
        mCropRect = new Rect(x, y, x + width, y + height);
    }

    /**
     * 解码成功
     */
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // Only marks activity for the inactivity timer; overrides that skip super leave the timer
        // unreset.
        inactivityTimer.onActivity();
    }

    /**
     * 延时后重新开始扫码
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Posted on mainHandler so onPause can cancel it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing restarts once the activity is finishing or after onPause has closed the
                // camera.
                if (isFinishing() || !cameraManager.isOpen()) {
                    return;
                }
                if (handler != null) {
                    // The old handler is stopped before a new one is built on the same manager.
                    handler.quitSynchronously();
                }
                try {
                    cameraManager.openDriver(scanPreview.getHolder());
                    handler = new CaptureActivityHandler(mQrScanListener, cameraManager, 768);
                } catch (IOException | RuntimeException e) {
                    // On failure no handler remains, so onGetHandler returns null until the next
                    // resume.
                    handler = null;
                }
            }
        }, delayMS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A repeated creation while the flag is set is ignored, which keeps the camera from
        // opening twice.
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        isHasSurface = false;
    }
}
