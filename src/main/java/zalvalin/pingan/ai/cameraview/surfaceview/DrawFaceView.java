/*
 * A full-size overlay for face capture. Each draw paints the view white, cuts a transparent circle
 * out of it, and then strokes a colored ring around the hole. init centres the circle horizontally
 * at half the display width, sets its centre y to dip2px(280), and derives the radius from x. For
 * example, with a 1080 px display, a border of 30 px and an offset of 45 px, the radius is 540 −
 * 30 − 45 = 465. The getters report the centre and the ring's outer radius so callers can line up
 * the camera area with the hole.
 */
package zalvalin.pingan.ai.cameraview.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.scancode.DisplayUtil;

@Keep
public class DrawFaceView extends View {
    @Keep
    public DrawFaceView(Context context) {
        this(context, null);
    }

    @Keep
    public DrawFaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Keep
    public DrawFaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Keep
    private float circleX = 0.0f;    //x坐标
    @Keep
    private float circleY = 0.0f;    //y坐标
    @Keep
    private float circleRadius = 0.0f;  //半径
    /**
     * Used both as the ring's stroke width and as part of the radius calculation.
     */
    @Keep
    private float borderWidth = 0.0f;  //描边宽度
    @Keep
    private int borderColor = Color.parseColor("#1E87DE");
    /**
     * Gap kept between the ring and each side of the screen.
     */
    @Keep
    private float horizontalOffset = 0.0f;    //偏移量
    @Keep
    private float topOffset = 0.0f;  //从顶部到画圆的偏移量
    @Keep
    private Paint paint;


    @Keep
    private void drawBackgroundCircle(Canvas canvas) {
        paint.setAntiAlias(true);
        //绘制白色背景，并挖出圆形区域
        canvas.drawColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Where the opaque black circle meets the opaque white, XOR leaves nothing, turning the
        // circle into a hole. The xfermode is then cleared so the ring draws normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        canvas.drawCircle(circleX, circleY, circleRadius, paint);
        paint.setXfermode(null);
    }


    @Keep
    private void drawRound(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so adding half the width puts the ring's inner edge
        // exactly on the hole's edge. In the example, the ring spans 465 to 495.
        canvas.drawCircle(circleX, circleY, circleRadius + borderWidth * 0.5f, paint);
    }


    @Keep
    private void init(Context context) {
        paint = new Paint();
        borderWidth = DisplayUtil.dip2px(context, 10);
        horizontalOffset = DisplayUtil.dip2px(context, 15);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Positions come from the display size, not from the view's own measured size.
        setCirclePosition(point.x / 2f, DisplayUtil.dip2px(context, 280));
    }

    @Keep
    public int getCircleX() {
        return (int) circleX;
    }

    @Keep
    public int getCircleY() {
        return (int) circleY;
    }

    @Keep
    public int getRadius() {
        // Includes the whole border, so this is the ring's outer edge: 465 + 30 = 495 in the
        // example.
        return (int) (circleRadius + borderWidth);
    }

    @Keep
    @Override
    protected void onDraw(Canvas canvas) {
        // The hole is drawn first, so the ring drawn after it is not erased.
        drawBackgroundCircle(canvas);
        drawRound(canvas);
    }

    @Keep
    public void setCirclePosition(float x, float y) {
        this.circleX = x;
        this.circleY = y;
        // The radius follows x, so moving the centre also resizes the circle and keeps the same
        // margins on both sides.
        this.circleRadius = x - borderWidth - horizontalOffset;
        invalidate();
    }

    @Keep
    public void updateBorderColor(@ColorInt int colorID) {
        // Expects a resolved color int, as the @ColorInt annotation marks; the ring shows the new
        // color on the next draw.
        this.borderColor = colorID;
        invalidate();
    }
}
