package com.fenvator.citylib.zxing.camera;

import android.graphics.Rect;

import com.fenvator.citylib.zxing.DensityUtil2;

/**
 * 扫描框位置：宽高与距顶部距离由 CldViewfinderView 的属性写入，框水平居中。
 */
public class CameraManager {

    public static int frameMarginTop = -1;
    public static int frameWidth;
    public static int frameHeight;

    private static final CameraManager INSTANCE = new CameraManager();

    public static CameraManager get() {
        return INSTANCE;
    }

    /** 扫描框在屏幕上的位置；未设置距顶部距离时竖直居中 */
    public Rect getFramingRect() {
        int width = frameWidth > 0 ? frameWidth : DensityUtil2.screenWidth / 2;
        int height = frameHeight > 0 ? frameHeight : width;
        int left = (DensityUtil2.screenWidth - width) / 2;
        int top = frameMarginTop >= 0 ? frameMarginTop : (DensityUtil2.screenHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
