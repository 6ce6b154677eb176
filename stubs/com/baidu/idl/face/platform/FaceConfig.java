// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
// Face liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so no face is ever detected.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/** Quality thresholds and liveness settings of a detection. */
public class FaceConfig {

    /**
     * In this stub these thresholds and liveness settings are only stored and never read back,
     * since only secType has a getter; in the SDK they have getters and the detection engine
     * applies them to each frame.
     */
    private float blurnessValue;
    private float brightnessValue;
    private float brightnessMaxValue;
    private float occlusionLeftEyeValue;
    private float occlusionRightEyeValue;
    private float occlusionNoseValue;
    private float occlusionMouthValue;
    private float occlusionLeftContourValue;
    private float occlusionRightContourValue;
    private float occlusionChinValue;
    private float headPitchValue;
    private float headYawValue;
    private float headRollValue;
    private int minFaceSize;
    private float notFaceValue;
    private float eyeClosedValue;
    private int cacheImageNum;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private boolean sound;
    private float scale;
    private int cropHeight;
    private int cropWidth;
    private float enlargeRatio;
    private int secType;
    private long timeDetectModule;
    private float faceFarRatio;
    private float faceClosedRatio;

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setBrightnessMaxValue(float value) {
        brightnessMaxValue = value;
    }

    public void setOcclusionLeftEyeValue(float value) {
        occlusionLeftEyeValue = value;
    }

    public void setOcclusionRightEyeValue(float value) {
        occlusionRightEyeValue = value;
    }

    public void setOcclusionNoseValue(float value) {
        occlusionNoseValue = value;
    }

    public void setOcclusionMouthValue(float value) {
        occlusionMouthValue = value;
    }

    public void setOcclusionLeftContourValue(float value) {
        occlusionLeftContourValue = value;
    }

    public void setOcclusionRightContourValue(float value) {
        occlusionRightContourValue = value;
    }

    public void setOcclusionChinValue(float value) {
        occlusionChinValue = value;
    }

    public void setHeadPitchValue(float value) {
        headPitchValue = value;
    }

    public void setHeadYawValue(float value) {
        headYawValue = value;
    }

    public void setHeadRollValue(float value) {
        headRollValue = value;
    }

    public void setMinFaceSize(int size) {
        minFaceSize = size;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setEyeClosedValue(float value) {
        eyeClosedValue = value;
    }

    public void setCacheImageNum(int num) {
        cacheImageNum = num;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setSound(boolean on) {
        sound = on;
    }

    public void setScale(float value) {
        scale = value;
    }

    public void setCropHeight(int height) {
        cropHeight = height;
    }

    public void setCropWidth(int width) {
        cropWidth = width;
    }

    public void setEnlargeRatio(float ratio) {
        enlargeRatio = ratio;
    }

    /** 0: plain images, 1: encrypted images. */
    public void setSecType(int type) {
        secType = type;
    }

    public int getSecType() {
        return secType;
    }

    /** Time allowed for one detection, in milliseconds. */
    public void setTimeDetectModule(long millis) {
        timeDetectModule = millis;
    }

    public void setFaceFarRatio(float ratio) {
        faceFarRatio = ratio;
    }

    public void setFaceClosedRatio(float ratio) {
        faceClosedRatio = ratio;
    }
}
