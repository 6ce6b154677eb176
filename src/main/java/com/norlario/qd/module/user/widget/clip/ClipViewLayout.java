/*
 * Crop view. setImageSrc decodes a bitmap, and the first draw with a known size fits it so it
 * covers the centred square box. The bitmap is then drawn through one shared Matrix, with a dark
 * mask around the box. Drags post translations and pinches post scales onto that same matrix.
 * clip() therefore redraws the bitmap through it, shifted by the box's top-left corner, onto a
 * bitmap the size of the box.
 */
package com.norlario.qd.module.user.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * 头像裁剪：显示一张图片，可拖动、双指缩放；中间的正方形框外半透明遮住。clip() 返回框内的图。
 */
public class ClipViewLayout extends View {

    /**
     * Maps bitmap pixels to view pixels. fitIfNeeded resets it once per picture; after that,
     * gestures only post onto it, so it holds the user's edits.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * True once the matrix fits the current bitmap. setImageSrc clears it so a new picture is
     * fitted again.
     */
    private boolean fitted;
    /**
     * Last touch point. Each move is turned into a delta from it.
     */
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 gives roughly 60 percent black outside the box.
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the point under the fingers in place.
                // Factors multiply, so two steps of 1.1 give 1.21; there is no lower or upper
                // bound.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /**
     * 读入要裁剪的图片；读不到时不显示。
     */
    public void setImageSrc(Uri uri) {
        // Cleared first, so a null uri or a failed read leaves nothing shown instead of the
        // previous picture.
        bitmap = null;
        if (uri != null) {
            // The stream is closed after decoding. A null result from decodeStream is drawn like
            // having no picture.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fitted = false;
        invalidate();
    }

    /** 裁剪框：居中的正方形，边长为宽高较小者的 80%。 */
    private RectF clipRect() {
        // Example: a 1000x600 view gives side 480, left 260 and top 60, so the box runs from
        // (260,60) to (740,540).
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    private void fitIfNeeded() {
        // Before layout the width and height are 0. fitted then stays false, and the next draw
        // tries again.
        if (fitted || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF rect = clipRect();
        // Taking the larger ratio makes the picture cover the box on both axes. Example: box 480
        // and bitmap 2000x1000 give max(0.24, 0.48) = 0.48, so the bitmap becomes 960x480 and
        // fills the box height exactly.
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled bitmap in the view, which also centres it on the box. With the
        // 1000x600 view this is ((1000-960)/2, (600-480)/2) = (20,60), so the top edge meets the
        // box top.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        fitted = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fitting at draw time also covers a bitmap set after layout, since setImageSrc
        // invalidates.
        fitIfNeeded();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        RectF rect = clipRect();
        // Four rectangles cover everything outside the box without overlap: full width above and
        // below, then left and right between them. The mask alpha is therefore even everywhere.
        canvas.drawRect(0, 0, getWidth(), rect.top, maskPaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, maskPaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, maskPaint);
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch has already updated the matrix before
        // the move case below runs.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped during a pinch or with several fingers, so the picture is
                // not shifted on top of the scale.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                // Updated even when not dragging. The first single-finger move after a pinch then
                // does not jump by the distance covered during it.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * 裁出框内的图；没有图片时返回 null。
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        // Fitting here gives the same mapping the user sees, even if clip runs before the first
        // draw.
        fitIfNeeded();
        RectF rect = clipRect();
        // The output is the box size in view pixels, truncated. ARGB_8888 leaves transparent any
        // part of the box the dragged picture no longer covers.
        Bitmap out = Bitmap.createBitmap((int) rect.width(), (int) rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix shifted = new Matrix(matrix);
        // Moves the box's top-left corner to the origin of out on a copy, so the on-screen matrix
        // is untouched. With left 260 and top 60, view point (260,60) lands on (0,0).
        shifted.postTranslate(-rect.left, -rect.top);
        canvas.drawBitmap(bitmap, shifted, null);
        return out;
    }
}
