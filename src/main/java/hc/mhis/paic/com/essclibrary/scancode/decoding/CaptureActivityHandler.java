/*
 * Two threads share the work. This handler lives on the main looper and owns the decode thread,
 * whose handler runs decode for each DECODE frame message. A failed decode sends DECODE_FAILED
 * back, which asks the camera for the next frame for the decode thread, so frames flow one at a
 * time. A successful decode stops the loop until restartPreviewAndDecode is called. Auto-focus
 * runs as a separate loop through AUTO_FOCUS messages, and the running flag, cleared by
 * quitSynchronously, makes late messages harmless.
 */
package hc.mhis.paic.com.essclibrary.scancode.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import android.support.annotation.Keep;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import hc.mhis.paic.com.essclibrary.scancode.activity.CaptureFragment;
import hc.mhis.paic.com.essclibrary.scancode.camera.CameraManager;
import hc.mhis.paic.com.essclibrary.scancode.view.ViewfinderResultPointCallback;
import hc.mhis.paic.com.essclibrary.scancode.view.ViewfinderView;
import zalvalin.google.essczxing.BarcodeFormat;
import zalvalin.google.essczxing.Result;
import zalvalin.google.essczxing.ResultPoint;

/**
 * The scan loop on the main thread: asks the camera for one frame at a time, decodes it on its own
 * thread, hands a decoded code to the fragment, and asks for the next frame when none was found.
 */
@Keep
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;

    private final CaptureFragment fragment;
    private final ViewfinderView viewfinderView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("essc-decode");
    private final Handler decodeHandler;
    /**
     * Written and read on the main thread; once it is false, handleMessage drops every message.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet, ViewfinderView viewfinderView) {
        // Bound to the main looper whatever thread builds it, so the fragment is called on the UI
        // thread.
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.viewfinderView = viewfinderView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty list leaves POSSIBLE_FORMATS unset, so the reader tries every format it
        // supports.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            Set<com.google.zxing.BarcodeFormat> formats = EnumSet.noneOf(com.google.zxing.BarcodeFormat.class);
            for (BarcodeFormat format : decodeFormats) {
                // Converts the project's format enum to the library's.
                formats.add(format.toZxing());
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        final ViewfinderResultPointCallback pointCallback = new ViewfinderResultPointCallback(viewfinderView);
        // The reader reports points as library ResultPoints on the decode thread; each one is
        // copied into the project's ResultPoint for the viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (com.google.zxing.ResultPointCallback) point ->
                pointCallback.foundPossibleResultPoint(new ResultPoint(point.getX(), point.getY())));
        reader.setHints(hints);
        decodeThread.start();
        // Built after start, because getLooper returns null for a thread that has not started.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // The preview starts before the first request, because requestPreviewFrame and
        // requestAutoFocus do nothing unless previewing.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /** Runs on the decode thread: one frame, then the outcome to the main thread. */
    private void decode(byte[] data, int width, int height) {
        // The whole frame is used, with no crop or rotation; arg1 and arg2 are the preview width
        // and height sent by PreviewCallback.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState reuses the hints set once in the constructor.
            com.google.zxing.Result raw = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The thumbnail that the luminance source renders becomes the bitmap passed to the
            // fragment.
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // Sent to this main-thread handler as an array holding the wrapped Result and the
            // bitmap.
            obtainMessage(DECODE_SUCCEEDED, new Object[]{new Result(raw), barcode}).sendToTarget();
        } catch (ReaderException notFound) {
            // No code was found in this frame, so the main thread asks for another.
            obtainMessage(DECODE_FAILED).sendToTarget();
        } finally {
            // Clears the reader's state after every frame, whether a code was found or not.
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case DECODE_SUCCEEDED:
                Object[] decoded = (Object[]) message.obj;
                // No new frame is requested here; scanning resumes only through
                // restartPreviewAndDecode.
                fragment.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
                break;
            case DECODE_FAILED:
                // The next frame goes to the decode thread, which keeps one frame in flight at a
                // time.
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            case AUTO_FOCUS:
                // Arrives 1.5 s after each focus, sent by AutoFocusCallback.
                CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                break;
            default:
                break;
        }
    }

    /** Starts asking for frames (and focus) again, as after a result was shown. */
    public void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        viewfinderView.drawViewfinder();
    }

    /** Stops the preview and the decode thread; nothing is delivered after this returns. */
    public void quitSynchronously() {
        // Cleared first so that any message already queued is ignored.
        running = false;
        // This also detaches the preview and focus callbacks from their handlers.
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms; a decode still running after that can post a result, but
            // running is false, so the result is dropped.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
        // Removes queued outcomes; AUTO_FOCUS messages stay queued but are dropped by the running
        // check.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
