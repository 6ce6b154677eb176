/*
 * Image view that draws a QR code bitmap for a string with QRCodeUtil, using the width, height and
 * color held in its fields. The setters only update those fields. Only setQrValue builds the
 * bitmap, so a size or color change shows up the next time a value is set. The starting size comes
 * from a width kept in ContentManager, so views created later can start at a width set earlier.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norlario.qd.module.qdt.utils.QRCodeUtil;
import com.facebook.react.uimanager.PixelUtil;
import com.dallanex.qingdaonfc.lib.common.ContentManager;

public class QrCodeImage extends AppCompatImageView {
    /**
     * Starting width in pixels. If ContentManager holds a positive width, that value is taken as
     * dp, otherwise 207 dp is used. Example: a stored 150 on a density-2 screen gives 300 px, and
     * a stored 0 gives 414 px.
     */
    private int width = ContentManager.getInstance().getQrCodeImageWidth()>0?(int) PixelUtil.toPixelFromDIP(ContentManager.getInstance().getQrCodeImageWidth()): (int) PixelUtil.toPixelFromDIP(207);
    /**
     * The height starts from the same stored width value, so the default image is square.
     */
    private int height = ContentManager.getInstance().getQrCodeImageWidth()>0?(int) PixelUtil.toPixelFromDIP(ContentManager.getInstance().getQrCodeImageWidth()): (int) PixelUtil.toPixelFromDIP(207);
    private int color = Color.BLACK;


    public QrCodeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QrCodeImage(Context context) {
        this(context, null);
    }

    public QrCodeImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a new bitmap on every call from the current fields and replaces the displayed image.
     */
    public void setQrValue(String value){
        Bitmap qrImage = QRCodeUtil.createQRImage(value, width, height, color);
        setImageBitmap(qrImage);

    }

    /**
     * Takes dp and stores pixels, so setQrWidth(100) on a density-3 screen stores 300.
     */
    public void setQrWidth(int width) {
      this.width  =  (int) PixelUtil.toPixelFromDIP(width);
    }

    public void setQrHeight(int height) {
        this.height  =  (int) PixelUtil.toPixelFromDIP(height);
    }

    /**
     * A null color keeps the previous color, which is black at first.
     */
    public void setQrColor(Integer mColor) {
        if (mColor != null) {
            color = mColor;
        }
    }
}
