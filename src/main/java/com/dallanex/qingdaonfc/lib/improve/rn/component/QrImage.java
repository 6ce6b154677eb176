/*
 * Image view that draws a QR code bitmap for a string with the zxing-based QrCodeUtil. Its size
 * and color setters only update fields, and a new bitmap is built only when setQrValue is called.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norlario.qd.core.zxing.utils.QrCodeUtil;
import com.facebook.react.uimanager.PixelUtil;

public class QrImage extends AppCompatImageView {
    /**
     * The 180 defaults are raw pixels, while values from the setters are converted from dp first.
     */
    private int width = 180;
    private int height = 180;
    private int color = Color.BLACK;


    public QrImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QrImage(Context context) {
        this(context, null);
    }

    public QrImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setQrValue(String value){
        // The bitmap is built from the value and the current width only.
        Bitmap qrImage = QrCodeUtil.createQRImage(value, width);
        setImageBitmap(qrImage);

    }

    /**
     * Converts dp to pixels before storing, so setQrWidth(60) on a density-3 screen gives 180.
     */
    public void setQrWidth(int width) {
      this.width  =  (int) PixelUtil.toPixelFromDIP(width);
    }

    public void setQrHeight(int height) {
        this.height  =  (int) PixelUtil.toPixelFromDIP(height);
    }

    /**
     * A null color leaves the current color unchanged.
     */
    public void setQrColor(Integer mColor) {
        if (mColor != null) {
            color = mColor;
        }

    }
}
