/*
 * Holds a fixed set of face-quality thresholds built from nine constructor values, several of
 * which are fanned out to paired fields. There are no setters, so changing grade means building a
 * new instance.
 */
package com.norlario.qd.module.face.baiduface.model;

/**
 * 一个质量等级的各项阈值：模糊度、光照范围、七处遮挡、三个姿态角。取值交给 FaceConfig 的对应 setter。
 */
public class QualityConfig {

    /**
     * Blur limit; the graded presets in QualityConfigManager set 0.4, 0.6 or 0.8.
     */
    private float blur;
    /**
     * Lower and upper illumination bounds, for example 40 and 220 for grade 0.
     */
    private float minIllum;
    private float maxIllum;
    private float leftEyeOcclusion;
    private float rightEyeOcclusion;
    private float noseOcclusion;
    private float mouseOcclusion;
    private float leftContourOcclusion;
    private float rightContourOcclusion;
    private float chinOcclusion;
    /**
     * The pose angles are ints, while every other limit is a float.
     */
    private int pitch;
    private int yaw;
    private int roll;

    /**
     * One eye value feeds both eye fields, one contour value feeds both contour fields, and one
     * angle feeds pitch, yaw and roll alike, so left and right limits cannot differ. For example,
     * angle 15 makes all three pose limits 15.
     */
    public QualityConfig(float blur, float minIllum, float maxIllum, float eyeOcclusion, float noseOcclusion,
                         float mouseOcclusion, float contourOcclusion, float chinOcclusion, int angle) {
        this.blur = blur;
        this.minIllum = minIllum;
        this.maxIllum = maxIllum;
        this.leftEyeOcclusion = eyeOcclusion;
        this.rightEyeOcclusion = eyeOcclusion;
        this.noseOcclusion = noseOcclusion;
        this.mouseOcclusion = mouseOcclusion;
        this.leftContourOcclusion = contourOcclusion;
        this.rightContourOcclusion = contourOcclusion;
        this.chinOcclusion = chinOcclusion;
        this.pitch = angle;
        this.yaw = angle;
        this.roll = angle;
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }
}
