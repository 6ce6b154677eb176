/*
 * Delegates QR bitmap creation to QrCodeUtils, passing the text, width and height through
 * unchanged.
 */
package com.norlario.qd.module.museum.utils;

import android.graphics.Bitmap;

import com.norlario.qd.module.pay.utils.QrCodeUtils;

/**
 * 二维码的生成（电子门票）
 */
public class QRCodeUtil {

    public static Bitmap createQRImage(String url, int width, int height) {
        return QrCodeUtils.createQRImage(url, width, height);
    }
}
