/*
 * Forwards to the refuse module's ZxingUtils with the same text and size.
 */
package com.norlario.qd.module.museum.utils;

import android.graphics.Bitmap;

/**
 * 二维码的生成（电子门票）
 */
public class ZxingUtils {

    public static Bitmap createQRCode(String codeUrl, int size) {
        return com.norlario.qd.module.refuse.utils.ZxingUtils.createQRCode(codeUrl, size);
    }
}
