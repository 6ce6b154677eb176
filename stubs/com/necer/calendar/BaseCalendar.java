// Stand-in for the NCalendar library (com.necer), which no registry serves here.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * Draws a month as rows of 7 days (Sunday first). A tap on a day inside the date interval selects
 * it; a horizontal fling turns to the next or previous month, within the interval. Each change is
 * reported to the OnCalendarChangedListener with the month shown and its selected day (or null).
 */
public class BaseCalendar extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private OnCalendarChangedListener listener;
    private LocalDate startDate = new LocalDate(1901, 2, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate month = new LocalDate().withDayOfMonth(1);
    private LocalDate selectedDate;
    private final int rowHeight;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (48 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(0xFFE94452);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null && inInterval(date)) {
                    selectedDate = date;
                    invalidate();
                    notifyChanged();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // The month changes at once, with no sliding. In NCalendar each month is a
                    // ViewPager page that follows the finger.
                    turnTo(month.plusMonths(velocityX < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
        setSelectedToday();
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
        selectedDate = null;
        setSelectedToday();
        invalidate();
    }

    /** The days that can be shown and selected, as "yyyy-M-d" (or zero-padded) dates. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = parse(startFormatDate);
        endDate = parse(endFormatDate);
        if (month.isBefore(startDate.withDayOfMonth(1))) {
            month = startDate.withDayOfMonth(1);
        } else if (month.isAfter(endDate.withDayOfMonth(1))) {
            month = endDate.withDayOfMonth(1);
        }
        if (selectedDate != null && !inInterval(selectedDate)) {
            selectedDate = null;
            setSelectedToday();
        }
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    private void setSelectedToday() {
        if (selectedModel == SelectedModel.SINGLE_SELECTED && selectedDate == null) {
            LocalDate today = new LocalDate();
            if (today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear() && inInterval(today)) {
                selectedDate = today;
            }
        }
    }

    private void turnTo(LocalDate newMonth) {
        if (newMonth.isBefore(startDate.withDayOfMonth(1)) || newMonth.isAfter(endDate.withDayOfMonth(1))) {
            return;
        }
        month = newMonth;
        if (selectedModel == SelectedModel.SINGLE_SELECTED) {
            LocalDate first = month;
            selectedDate = inInterval(first) ? first : startDate;
        }
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener == null) {
            return;
        }
        LocalDate selectedInMonth = selectedDate != null && selectedDate.getYear() == month.getYear()
                && selectedDate.getMonthOfYear() == month.getMonthOfYear() ? selectedDate : null;
        listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), selectedInMonth);
    }

    private boolean inInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private int firstColumn() {
        return month.getDayOfWeek() % 7;
    }

    private int rows() {
        return (firstColumn() + month.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    private LocalDate dateAt(float x, float y) {
        int columnWidth = getWidth() / 7;
        if (columnWidth == 0) {
            return null;
        }
        int col = (int) (x / columnWidth);
        int row = (int) (y / rowHeight);
        int day = row * 7 + col - firstColumn() + 1;
        if (col < 0 || col > 6 || day < 1 || day > month.dayOfMonth().getMaximumValue()) {
            return null;
        }
        return month.withDayOfMonth(day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * 6, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int columnWidth = getWidth() / 7;
        int days = month.dayOfMonth().getMaximumValue();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = rowHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        for (int day = 1; day <= days; day++) {
            int index = firstColumn() + day - 1;
            float cx = (index % 7) * columnWidth + columnWidth / 2f;
            float top = (index / 7) * rowHeight;
            LocalDate date = month.withDayOfMonth(day);
            boolean selected = date.equals(selectedDate);
            if (selected) {
                canvas.drawCircle(cx, top + rowHeight / 2f, Math.min(columnWidth, rowHeight) / 2f - 4, selectPaint);
            }
            textPaint.setColor(selected ? 0xFFFFFFFF : inInterval(date) ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private static LocalDate parse(String date) {
        String[] parts = date.trim().split("-");
        return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
