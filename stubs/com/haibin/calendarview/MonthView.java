// Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Draws the month being shown as 6 rows of 7 day cells and reports a tapped cell to its
 * CalendarView. Subclasses draw each cell in onDrawSelected / onDrawScheme / onDrawText.
 */
public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(0xFF111111);
        mCurMonthTextPaint.setTextSize(14 * density);
        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(0xFFBBBBBB);
        mOtherMonthTextPaint.setTextSize(14 * density);
        mCurMonthLunarTextPaint.setAntiAlias(true);
        mCurMonthLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthLunarTextPaint.setColor(0xFF111111);
        mCurMonthLunarTextPaint.setTextSize(10 * density);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; return true to draw its scheme too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * 6, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        // Runs only when the size changes, whereas the library calls onPreviewHook before every
        // draw, so a subclass that prepares per-draw state there sees it only once per size here.
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null || mItemWidth == 0) {
            return;
        }
        List<Calendar> days = calendarView.getShownDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(calendarView.getSelectedCalendar());
            boolean hasScheme = calendarView.applyScheme(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = mItemHeight / 4f;
                if (calendarView != null && mItemWidth > 0
                        && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
                    int row = (int) (event.getY() / mItemHeight);
                    if (col >= 0 && col < 7 && row >= 0 && row < 6) {
                        calendarView.onDayClick(calendarView.getShownDays().get(row * 7 + col));
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
