// Stand-in for the Ping An face liveness SDK (com.pingan.ai.face), which no registry serves. Face
// liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so the detector does not start and no face is ever reported.
package com.pingan.ai.face.manager;

import android.content.Context;
import android.util.Log;

import com.pingan.ai.face.control.LiveFaceConfig;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;
import com.pingan.ai.face.view.AuroraView;

import java.util.List;

public class PaFaceDetectorManager {

    private static final String TAG = "PaFaceDetectorManager";
    private static final PaFaceDetectorManager INSTANCE = new PaFaceDetectorManager();

    private boolean mLoggerEnable = true;
    private OnPaFaceDetectorListener mListener;
    private AuroraView mAuroraView;
    private LiveFaceConfig mConfig;
    private List<Integer> mMotions;

    public static PaFaceDetectorManager getInstance() {
        return INSTANCE;
    }

    public void setLoggerEnable(boolean enable) {
        mLoggerEnable = enable;
    }

    /** The licence check refuses, so the detector is not initialised. */
    public boolean initFaceDetector(Context context) {
        Log.i(TAG, "initFaceDetector -> licence refused");
        return false;
    }

    public void setOnFaceDetectorListener(OnPaFaceDetectorListener listener) {
        mListener = listener;
    }

    public void setAuroraBg(AuroraView auroraView) {
        mAuroraView = auroraView;
    }

    public void setLiveFaceConfig(LiveFaceConfig config) {
        mConfig = config;
    }

    public void setMotions(List<Integer> motions) {
        mMotions = motions;
    }

    public void startFaceDetect() {
        Log.i(TAG, "startFaceDetect motions=" + mMotions + " config=" + mConfig + " -> not initialised");
    }

    public void stopFaceDetect() {
    }

    /** Without an initialised detector no frame is examined. */
    public void detectPreviewFrame(int frameIndex, byte[] data, int cameraMode, int cameraOri, int width, int height) {
    }

    public void release() {
        mListener = null;
        mAuroraView = null;
    }
}
