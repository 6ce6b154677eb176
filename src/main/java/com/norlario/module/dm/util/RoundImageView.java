/*
 * ImageView that clips its drawing to a rounded rectangle with a fixed corner radius.
 */
package com.norlario.module.dm.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels, for example 18 px on a screen with density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so a size change takes effect. Clipping before
        // super.onDraw keeps the image inside the rounded shape.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
