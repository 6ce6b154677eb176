/*
 * Reports whether a camera facing a given way exists by checking every camera's info.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.hardware.Camera;

import android.support.annotation.Keep;

/**
 * 是否有前置 / 后置摄像头
 */
@Keep
public class CheckhasCameraUtils {

    @Keep
    public static boolean hasBackFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @Keep
    public static boolean hasFrontFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * One CameraInfo is reused for every index; the first match returns true, and a device with no
     * cameras gives false.
     */
    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
