/*
 * Runs a scan loop between the main thread and a private decode thread. The constructor configures
 * the ZXing reader, starts the thread and asks the camera for one frame addressed to the decode
 * handler. Each frame is rotated, cropped to the callback's rect and decoded on that thread, which
 * then posts success or failure back to this main-thread handler. A failure requests the next
 * frame; a success stops the loop and hands the result to the callback. quitSynchronously ends the
 * loop, stops preview and shuts the decode thread down.
 */
package com.norlario.qd.core.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norlario.qd.core.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码流程（主线程）：不断从相机取帧交给解码线程，解码成功后回调 onHandleDecode，
 * 失败则取下一帧。decodeMode：0x100 一维码，0x200 二维码，0x300（768）全部。
 */
public class CaptureActivityHandler extends Handler {

    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;

    private static final int MSG_DECODE = 1;
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;
    private static final int MSG_QUIT = 4;

    private final IQrScanCallback callback;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set false by a successful decode or by quitSynchronously; once false, handleMessage ignores
     * every message.
     */
    private boolean running = true;

    public CaptureActivityHandler(IQrScanCallback callback, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.cameraManager = cameraManager;

        List<BarcodeFormat> formats = new ArrayList<>();
        // A bit test on decodeMode: 0x300 has both bits set, so it adds the one-dimensional
        // formats and also QR.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.ITF);
        }
        // A mode with neither bit set, such as 0, still decodes QR codes instead of leaving the
        // format list empty.
        if ((decodeMode & QRCODE_MODE) != 0 || formats.isEmpty()) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == MSG_QUIT) {
                    // Quitting this looper ends the decode thread, which quitSynchronously then
                    // waits on.
                    Looper.myLooper().quit();
                }
            }
        };
        // Starts the loop; every later frame is requested from handleMessage after a failure.
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    /** 在解码线程中执行：横向帧先转为竖向，再按扫描框裁剪识别 */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null && width > 0 && height > 0) {
            // Rotates the landscape luminance plane 90 degrees clockwise into a portrait buffer;
            // only the first width*height bytes are read, so the NV21 chroma that follows is
            // ignored. Example: with width 4 and height 2, source pixel (0, 0) goes to 0*2 + 2 - 0
            // - 1 = 1, the right end of the first portrait row.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int w = height;
            int h = width;
            Rect rect = callback.onGetCropRect();
            // A missing, empty or out-of-bounds crop rect falls back to the whole portrait frame,
            // so the luminance source gets a region inside the buffer.
            if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > w || rect.bottom > h || rect.isEmpty()) {
                rect = new Rect(0, 0, w, h);
            }
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h,
                        rect.left, rect.top, rect.width(), rect.height(), false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException e) {
                // 本帧未识别
            } finally {
                // Resetting after every attempt, found or not, clears state that decodeWithState
                // keeps between frames.
                reader.reset();
            }
        }
        if (result != null) {
            // Posted to this handler, so the result reaches the main thread; the attached Bundle
            // is empty.
            Message message = obtainMessage(MSG_SUCCEEDED, result);
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            sendEmptyMessage(MSG_FAILED);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == MSG_SUCCEEDED) {
            // Cleared before the callback so no further frame is requested once a result is
            // delivered.
            running = false;
            callback.onHandleDecode((Result) msg.obj, msg.getData());
        } else if (msg.what == MSG_FAILED) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /** 停止预览与解码线程 */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        // Queued behind any pending decode message, so a frame already queued is processed before
        // the thread quits.
        decodeHandler.sendEmptyMessage(MSG_QUIT);
        try {
            // Waits at most 500 ms; restoring the interrupt flag keeps the caller's interruption
            // visible.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops any results the decode thread posted before it stopped.
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }
}
