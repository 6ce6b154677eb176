/*
 * Both public methods funnel into one encoder. It turns the content into a ZXing bit matrix and
 * copies that matrix pixel by pixel into a black-and-white ARGB bitmap. Every failure, from empty
 * input to an encoding error, ends in null rather than an exception.
 */
package com.norlario.qd.module.pay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 付款码的二维码和条形码生成
 */
public class QrCodeUtils {

    /**
     * 生成二维码，失败返回null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        return encode(content, BarcodeFormat.QR_CODE, width, height);
    }

    /**
     * 生成条形码（CODE_128）；displayCode为true时本应在下方绘制号码，这里只画条码
     */
    public static Bitmap creatBarcode(Context context, String content, int width, int height, boolean displayCode) {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        // Empty content and non-positive sizes return null here, before the writer ever sees them.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 1 keeps the quiet zone around the symbol thin.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // Width and height are read from the matrix rather than taken from the request,
            // because the writer may return a matrix of a different size than asked.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Uses a row-major index: pixel (x, y) sits at y * w + x. For example, x 3 and
                    // y 2 in a matrix 100 wide is index 203.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
