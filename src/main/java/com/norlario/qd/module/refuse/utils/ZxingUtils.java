/*
 * Helpers for QR code images and Base64 text. createQRCode encodes a string as a square UTF-8 QR
 * code, turns the bit matrix into an ARGB bitmap, and returns null if encoding fails.
 * convertBitmap writes a bitmap as PNG and Base64-encodes it with line wrapping. getImageStr reads
 * a file's bytes and encodes them without line breaks, returning null if reading fails. The
 * methods share no state.
 */
package com.norlario.qd.module.refuse.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 二维码的生成
 */
public class ZxingUtils {
    private static final int BLACK = 0xff000000;

    /**
     * 生成二维码图片
     */
    public static Bitmap createQRCode(String codeUrl, int size) {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // Makes the writer encode the content as UTF-8, so non-ASCII characters survive in the
        // code.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix result = new MultiFormatWriter().encode(codeUrl,
                    BarcodeFormat.QR_CODE, size, size, hints);
            // The dimensions are read from the matrix rather than taken from size, since the
            // writer may return a matrix larger than the size requested.
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row: in a 200-wide matrix, module (3, 2) goes to
                    // index 2*200+3 = 403. Unset modules stay 0, which in ARGB is fully
                    // transparent rather than white.
                    if (result.get(x, y)) {
                        pixels[y * w + x] = BLACK;
                    }
                }
            }
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            newBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return newBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * bitmap 转为base64
     */

    public String convertBitmap(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //参数100表示不压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] byteArray = outputStream.toByteArray();
        // DEFAULT inserts line breaks into the output, unlike the NO_WRAP flag used in
        // getImageStr.
        byte[] base64 = Base64.encode(byteArray, Base64.DEFAULT);
        return new String(base64);

    }

    public static String getImageStr(String imgFilePath) {
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(imgFilePath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on any read failure instead of a partial encoding.
            return null;
        }
        // NO_WRAP keeps the whole encoding on a single line with no line breaks.
        byte[] base64 = Base64.encode(data, Base64.NO_WRAP);
        return new String(base64);
    }
}
