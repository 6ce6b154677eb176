/*
 * Draws each day cell of a month grid for the calendar library's MonthView. Every cell gets a thin
 * divider along its bottom edge. Days without a scheme show their number, and days with a scheme
 * show a status icon, the number, or both, depending on the scheme code. The selection and scheme
 * hooks draw nothing, so everything visible comes from onDrawText. Paints and sizes are set once
 * in the constructor, and onPreviewHook recomputes the size-dependent values before drawing.
 */
package com.norlario.qd.module.tree.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.norlario.qd.module.tree.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private int mRadius;

    private float mCircleRadius;

    private int mPadding;

    private float mSchemeBaseLine;

    private Paint mTextPaint = new Paint();

    private Paint mSolarTermTextPaint = new Paint();

    private Paint mPointPaint = new Paint();

    private Paint mCurrentDayPaint = new Paint();

    private Paint mLinePaint = new Paint();

    private Paint mSchemeBasicPaint = new Paint();

    private float mPointRadius;

    public CustomMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(0xfff2f2f2);
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(1f));

        // These pixel sizes come from dipToPx, so they scale with screen density.
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline for text centred in a circle of mCircleRadius, shifted down by 1dp. The font
        // metrics are read before any text size is set on mSchemeBasicPaint, so they reflect its
        // default size.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected void onPreviewHook() {
        // Runs before drawing, so the solar-term paint matches the lunar text size the library has
        // already set.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The integer division runs first: for a 100 by 120 cell, 100 / 11 = 9, and 9 * 5 gives
        // 45, a little under half the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for the selected state.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cx and cy mark the cell centre; the divider is drawn across the cell's bottom edge
        // before any content.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        //划线
        canvas.drawLine(x, y + mItemHeight, x + mItemWidth, y + mItemHeight, mLinePaint);

        //首先判断这一天是否有被打签
        if (hasScheme) {
            // 然后判断这一天有什么样的签
            if (!TextUtils.isEmpty(calendar.getScheme())) {

                // Icons are scaled into a 30dp square centred on the cell. Codes "0" and "1" draw
                // only an icon, "2" draws only the day number, and "3" draws an icon with the
                // number on top. Any other non-empty code draws nothing beyond the divider, and an
                // empty scheme also leaves the cell blank.
                Rect rect = new Rect(cx - SizeUtils.dp2px(15f), cy - SizeUtils.dp2px(15f), cx + SizeUtils.dp2px(15f), cy + SizeUtils.dp2px(15f));

                if ("0".equals(calendar.getScheme())) {
                    // The drawable is loaded and cast to BitmapDrawable on every draw of such a
                    // cell, so the resource has to be a plain bitmap.
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.tree_sign_signed)).getBitmap();
                    canvas.drawBitmap(bitmap, null, rect, new Paint());

                } else if ("1".equals(calendar.getScheme())) {
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.tree_sign_next_yibuqian)).getBitmap();
                    canvas.drawBitmap(bitmap, null, rect, new Paint());

                } else if ("2".equals(calendar.getScheme())) {
                    // Day numbers use the current-month paint for days in the shown month and the
                    // other-month paint for adjacent days, at the library's text baseline offset
                    // by the row's y.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,

                            calendar.isCurrentMonth() ? mCurMonthTextPaint :

                                    mOtherMonthTextPaint);
                } else if ("3".equals(calendar.getScheme())) {
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.tree_sign_buqian)).getBitmap();
                    canvas.drawBitmap(bitmap, null, rect, new Paint());
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                            calendar.isCurrentMonth() ? mCurMonthTextPaint :

                                    mOtherMonthTextPaint);
                }


            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint :

                            mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty, so scheme days get no marks beyond what onDrawText paints.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * Rounds to the nearest pixel: 7dp at density 3 gives 21 + 0.5 = 21.5, truncated to 21; at
     * density 2.75 it gives 19.25 + 0.5 = 19.75, truncated to 19.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
