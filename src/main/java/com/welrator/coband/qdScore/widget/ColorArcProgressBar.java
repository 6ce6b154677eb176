/*
 * Draws a circular gauge: a background arc, a coloured arc whose sweep is the current fraction of
 * the maximum, and the whole-number value inside. Setters only update state and call invalidate,
 * so onDraw later uses the latest values. All sizes derive from the smaller side of the view.
 */
package com.welrator.coband.qdScore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用分圆弧：a 270° grey track with the part current/max drawn in colour, the current value in
 * the middle and an optional line of text under it.
 */
public class ColorArcProgressBar extends View {

    /**
     * Android angles run clockwise from three o'clock. Starting at 135° and sweeping 270° leaves
     * the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private float maxValues = 100;
    private float currentValues = 0;
    private String text = "";

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 10 dp converted to pixels, for example 30 px at density 3.
        mTrackPaint.setStrokeWidth(10 * density);
        mTrackPaint.setColor(0xFFE0E0E0);
        // Copying the track paint gives the progress arc the same style, cap and width, and only
        // its colour is then changed.
        mProgressPaint.set(mTrackPaint);
        mProgressPaint.setColor(0xFF2169FF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.DKGRAY);
    }

    /**
     * The value the full arc stands for; values of 0 or less are ignored.
     */
    public void setMaxValues(float maxValues) {
        if (maxValues > 0) {
            this.maxValues = maxValues;
            invalidate();
        }
    }

    /**
     * Clamped to 0..max.
     */
    public void setCurrentValues(float currentValues) {
        // The clamp uses maxValues as it is at this moment, so set the maximum first.
        this.currentValues = Math.max(0, Math.min(currentValues, maxValues));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public float getCurrentValues() {
        return currentValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mTrackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insetting by the stroke width keeps the thick, round-capped line inside the square. A
        // view that is not square draws in its top-left square.
        mArcRect.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // maxValues is never 0 or less, so this division is always defined. Example: with max 100
        // and current 60, the coloured sweep is 270 × 60 / 100 = 162°.
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * currentValues / maxValues, false, mProgressPaint);
        float cx = size / 2;
        mTextPaint.setTextSize(size / 5);
        // The value is truncated, not rounded, so 59.9 shows as 59. The text baseline sits at the
        // vertical centre.
        canvas.drawText(String.valueOf((int) currentValues), cx, size / 2, mTextPaint);
        if (!text.isEmpty()) {
            mTextPaint.setTextSize(size / 12);
            canvas.drawText(text, cx, size / 2 + size / 8, mTextPaint);
        }
    }
}
