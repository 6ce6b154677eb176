/*
 * Draws an overlay for a camera scanning screen. It darkens everything outside a framing rectangle
 * taken from CameraManager, then either paints a result bitmap inside it or draws corner markers,
 * a moving scan-line bitmap and candidate points. Frame size and top margin are read from XML
 * attributes in the constructor and written into static CameraManager fields. Points arrive
 * through addPossibleResultPoint and appear on two draws: bright on the first draw after they
 * arrive, then dimmed and smaller on the next. Each scanning-mode draw asks for a redraw of only
 * the frame area after 100 ms, which drives the animation.
 */
package com.fenvator.citylib.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fenvator.citylib.R;
import com.fenvator.citylib.zxing.camera.CameraManager;
import com.fenvator.citylib.zxing.DensityUtil2;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class CldViewfinderView extends View {
    private final Paint paint;
    private Bitmap scanBitmap;
    /**
     * While non-null, onDraw shows this bitmap instead of the scanning animation and uses
     * resultColor for the mask; clearResultBitmap sets it back to null.
     */
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int possiblePointColor;
    /**
     * Points collected since the last draw; onDraw swaps in a fresh set and keeps the drawn one in
     * lastPossibleResultPoints for one more, fainter pass.
     */
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;
    /**
     * 扫描线
     */
    private int scanLineY;//扫描线y位置
    /**
     * Pixels the scan line moves down on each draw; the default is 5.
     */
    private int scanSpeed;//扫描线移动速度
    /**
     * 扫描点
     */
    private boolean scanIsCircle;//扫描点是否为圆形
    /**
     * 扫描框四角
     */
    private int cornerColor;
    private int cornerLength;
    private int cornerWidth;


    public CldViewfinderView(Context context) {
        this(context, null);
    }

    public CldViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CldViewfinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.cllib_viewfinder_mask);
        resultColor = resources.getColor(R.color.cllib_result_view);
        possiblePointColor = resources.getColor(R.color.cllib_possible_result_points);
        possibleResultPoints = new HashSet<>(5);
        scanBitmap = BitmapFactory.decodeResource(resources, R.drawable.scan_light);//扫描线图

        init(context, attrs);
    }

    /**
     * Reads the styleable attributes. Width and height both fall back to half of
     * DensityUtil2.screenWidth, which gives a square frame.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CldViewfinderView);

        float margintop = ta.getDimension(R.styleable.CldViewfinderView_inner_margintop, -1f);
        // -1 works as an "attribute absent" marker, so the static top margin is changed only when
        // the layout sets it.
        if (margintop != -1f) {
            CameraManager.frameMarginTop = (int) margintop;
        }
        // These are static CameraManager fields, so the values outlive this view and are shared
        // with whatever reads them there.
        CameraManager.frameWidth = (int) ta.getDimension(R.styleable.CldViewfinderView_inner_width, DensityUtil2.screenWidth / 2);
        CameraManager.frameHeight = (int) ta.getDimension(R.styleable.CldViewfinderView_inner_height, DensityUtil2.screenWidth / 2);
        cornerColor = ta.getColor(R.styleable.CldViewfinderView_inner_corner_color, Color.parseColor("#45DDDD"));
        // When the attribute is absent, getDimension returns the fallback unchanged, so 65 and 15
        // are raw pixels, not density-scaled values.
        cornerLength = (int) (ta.getDimension(R.styleable.CldViewfinderView_inner_corner_length, 65));
        cornerWidth = (int) (ta.getDimension(R.styleable.CldViewfinderView_inner_corner_width, 15));

        ta.getDrawable(R.styleable.CldViewfinderView_inner_scan_bitmap);
        scanBitmap = BitmapFactory.decodeResource(getResources(), ta.getResourceId(R.styleable.CldViewfinderView_inner_scan_bitmap, R.drawable.scan_light));
        scanSpeed = ta.getInt(R.styleable.CldViewfinderView_inner_scan_speed, 5);
        scanIsCircle = ta.getBoolean(R.styleable.CldViewfinderView_inner_scan_iscircle, true);

        // Must come after every read from ta, because a recycled TypedArray can no longer be used.
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a frame nothing is drawn and no delayed redraw is posted, so the animation
        // starts only after some other invalidate.
        Rect frame = CameraManager.get().getFramingRect();//获取框体位置
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover the canvas around the frame. The +1 keeps the right and bottom edges
        // clear; with frame.right 300, column 300 stays unmasked and the right band starts at 301.
        canvas.drawRect(0, 0, width, frame.top, paint);//扫描框上方阴影
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);//左阴影
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);//右阴影
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);//下阴影

        if (resultBitmap != null) {//结果位图，不为空
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(255);//完全不透明
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);//画结果图
        } else {//不画结果
            drawCornerMarkers(canvas, frame);
            drawScanLine(canvas, frame);

            // The current set is replaced before drawing, so points added during this pass land in
            // the new set and appear on the next frame.
            Collection<ResultPoint> currentPossible = possibleResultPoints;//点集合
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            // With no new points, the old set is dropped, so dimmed points disappear after a
            // single frame.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(possiblePointColor);
                if (scanIsCircle) {//扫描点
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are offset by frame.left and frame.top, so they are
                        // treated as relative to the frame's corner.
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 6.0f, paint);
                    }
                }
            }
            // currentLast was captured before the swap, so these are the previous frame's points,
            // drawn with radius 3 instead of 6.
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(possiblePointColor);
                if (scanIsCircle) {//扫描圆圈
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 3.0f, paint);
                    }
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(100L, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    /**
     * 画扫描线
     */
    private void drawScanLine(Canvas canvas, Rect frame) {
        // A scanLineY of 0 means not yet placed, so the line starts at the frame's top edge.
        if (scanLineY == 0) {
            scanLineY = frame.top;
        }
        // The strip is 30 px tall. With top 100, bottom 400 and speed 5, the line moves 105, 110,
        // … up to 370, drawing 370–400, then jumps back to 100.
        if (scanLineY >= frame.bottom - 30) {
            scanLineY = frame.top;
        } else {
            scanLineY += scanSpeed;
        }
        // The bitmap is stretched to the full frame width and 30 px height at the current
        // position.
        Rect scanRect = new Rect(frame.left, scanLineY, frame.right, scanLineY + 30);
        canvas.drawBitmap(scanBitmap, null, scanRect, paint);

    }

    /**
     * 画四角
     */
    private void drawCornerMarkers(Canvas canvas, Rect frame) {
        // Each corner is an L made of two filled rectangles inside the frame: a bar cornerWidth
        // wide and cornerLength tall, and one cornerLength wide and cornerWidth tall. The FILL
        // style stays set on the shared paint afterwards.
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL);
        // 左上角
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        // 右上角
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        // 左下角
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        // 右下角
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
    }

    /**
     * Returns the view to scanning mode and redraws it all, so the mask switches back to
     * maskColor.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Only stores the point; it shows up on the next onDraw, which the periodic redraw triggers.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

}
