package com.fenvator.citylib.zxing;

import android.content.Context;

/**
 * 屏幕尺寸（CLConfigure 初始化时写入）与像素换算。
 */
public class DensityUtil2 {
    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    public static int pixelsToDp(Context context, int pixels) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pixels / scale + 0.5f);
    }
}
