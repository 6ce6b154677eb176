/*
 * Static helpers around the scanner: one passes a layout id to a CaptureFragment through its
 * arguments, and one switches the torch through the shared CameraManager.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.scancode.camera.CameraManager;

/** The scanner's entry helpers: the fragment's layout, the torch, and the result callback. */
@Keep
public class CodeUtils {

    /** Told of each decoded code, or that a frame gave none. */
    @Keep
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** The layout the fragment inflates instead of its own (argument "layout_id"). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // A null fragment or -1 leaves the arguments unchanged; otherwise they are replaced by a
        // bundle holding only layout_id.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Turns the torch on or off while the camera is open. */
    public static void isLightEnable(boolean isEnable) {
        // Does nothing before CameraManager.init, and setTorch ignores the call while no camera is
        // open.
        if (CameraManager.get() != null) {
            CameraManager.get().setTorch(isEnable);
        }
    }
}
