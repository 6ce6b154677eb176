/*
 * Turns a string into a QR code Bitmap. The string is encoded with ZXing's QRCodeWriter as UTF-8
 * at error-correction level H, then the BitMatrix is copied into an ARGB pixel array, black for
 * set modules and white otherwise. The logo variant also scales a logo and paints it over a
 * central square, and level H gives the most redundancy to make up for the covered modules.
 * WriterException is printed and yields null.
 */
package com.norlario.qd.module.social.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    // 生成没有logo的二维码图片

    public static Bitmap createQRImage(String url, final int width, final int height) {
        try {
            // Null or empty input returns null before any encoding, so callers must handle a null
            // bitmap.
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,
                    width, height, hints);
            // One int per pixel, row-major, at index y*width+x. The writer returns a matrix at
            // least width by height, so every read in these loops stays in bounds.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    // 生成带logo的二维码图片


    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo, int widthAndHeight) {
        try {
            int multiple = 10;             //二维码里头显示的logo的大小放大缩小的比例，主要是为了好控制二维码里头的logo的显示大小
            Hashtable hashtable = new Hashtable();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // MARGIN 0 drops the default quiet zone, so the code fills the whole square up to its
            // edges.
            hashtable.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hashtable);
            // The centre comes from the matrix size while the loops below index by widthAndHeight;
            // the two agree when the matrix is exactly widthAndHeight wide.
            int QRwidth = matrix.getWidth();
            int QRheight = matrix.getHeight();
            //二维码居中显示logo，logo区域的半宽为二维码宽高的1/10

            int centerX = QRwidth / 2;      //二维码中心点
            int centerY = QRheight / 2;      //二维码中心点
            // appendX is half the logo square's side. For widthAndHeight 500 it is 50, so the logo
            // is scaled to 100 by 100, and the strict comparisons below cover x from 201 to 299,
            // which reads logo columns 1 to 99.
            int appendX=widthAndHeight/multiple;//算出隐藏logo的大小
            int appendY=widthAndHeight/multiple;//算出隐藏logo的大小
            //logo缩放
            Matrix m = new Matrix();
            // The float cast keeps the fraction, so a 64-pixel logo with appendX 50 scales by
            // 100/64 = 1.5625 rather than by 1.
            float sx = (float) 2 * appendX / logo.getWidth();
            float sy = (float) 2 * appendY / logo.getHeight();
            m.setScale(sx, sy);// 设置缩放比例
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);// 按缩放比例生成新的logo位图
            //创建新的像素点边数组
            int[] pixels=new int[widthAndHeight*widthAndHeight];
            // Pixels inside the central square take the logo's colour, logo offsets included. All
            // others take black or white from the matrix, as in the plain variant.
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    //判断当前点是否在二维码中间logo的区域，
                    if(x > centerX - appendX
                            && x < centerX + appendX
                            && y > centerY - appendY
                            && y < centerY + appendY){
                        //二维码中间显示logo
                        pixels[y * widthAndHeight + x] = logo.getPixel(x - centerX + appendX, y - centerY + appendY);
                    }else{
                        //显示原二维码对应的图像
                        if (matrix.get(x, y)) {
                            pixels[y * widthAndHeight + x] = 0xff000000;//像素点显示为黑色;
                        } else {
                            pixels[y * widthAndHeight + x] = 0xffffffff;//像素点显示为白色;
                        }
                    }
                }
            }
            //生成带logo的二维码图片
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
