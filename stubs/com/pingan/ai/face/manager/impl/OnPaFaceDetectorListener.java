// Stand-in for the Ping An face liveness SDK (com.pingan.ai.face), which no registry serves. Face
// liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so the detector does not start and no face is ever reported.
package com.pingan.ai.face.manager.impl;

import com.pingan.ai.face.entity.PaFaceDetectFrame;

import java.util.List;

/** Results of a detection; each does nothing unless overridden. */
public abstract class OnPaFaceDetectorListener {

    public void onDetectComplete(int errorCode, PaFaceDetectFrame[] frames) {
    }

    public void onDetectFaceInfo(int errorCode, PaFaceDetectFrame frame) {
    }

    public void onDetectMotionDone(int errorCode) {
    }

    public void onDetectMotionTips(int errorCode) {
    }

    public void onDetectTips(int errorCode, PaFaceDetectFrame frame) {
    }

    public void onInterruptError(int errorCode, List<PaFaceDetectFrame> frames) {
    }
}
