/*
 * Builds Glide RequestOptions that scale an image, by center crop or by fit-center, and then round
 * its corners. The radius is given in dp and converted to pixels.
 */
package com.norlario.qd.core.utils;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 圆角选项，radius 单位 dp。
 */
public class GlideUtil {

    /** 居中裁剪后圆角 */
    public static RequestOptions getRoundFix(Context context, int radius) {
        // The transforms run in order, so the corners are rounded on the already scaled bitmap.
        // Math.max keeps the pixel radius at least 1, so a radius of 0 dp still gives
        // RoundedCorners a positive value.
        return new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(Math.max(1, DensityUtil.dp2px(context, radius))));
    }

    /** 等比缩放完整显示后圆角 */
    public static RequestOptions getRoundRe(Context context, int radius) {
        return new RequestOptions().transforms(new FitCenter(),
                new RoundedCorners(Math.max(1, DensityUtil.dp2px(context, radius))));
    }
}
