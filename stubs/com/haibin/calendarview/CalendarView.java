// Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a WeekBar over a MonthView. The classes of both can be named in the layout
 * with the string attributes app:week_bar_view and app:month_view (declared by the app, as
 * &lt;attr name="month_view" format="string"/&gt;). A tapped day is offered to the intercept
 * listener first; when it does not intercept, the day becomes the selected one. scrollToPre /
 * scrollToNext change the month shown and report it to the month change listener.
 */
public class CalendarView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final List<Calendar> shownDays = new ArrayList<>();
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private Calendar selectedCalendar;
    private int weekStart = 1;
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBarClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_bar_view");
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        WeekBar bar = weekBarClass == null ? new WeekBar(context) : (WeekBar) create(context, weekBarClass);
        if (bar.getChildCount() == 0) {
            for (int i = 0; i < 7; i++) {
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                name.setTextColor(0xFF333333);
                bar.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        weekBar = bar;
        monthView = monthViewClass == null ? new DefaultMonthView(context) : (MonthView) create(context, monthViewClass);
        monthView.calendarView = this;
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        buildDays();
        weekBar.onWeekStartChange(weekStart);
    }

    public void setWeekStarWithMon() {
        weekStart = 2;
        weekBar.onWeekStartChange(weekStart);
        buildDays();
    }

    /** One day at a time can be selected (the only mode of this stand-in). */
    public void setSelectSingleMode() {
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** Marks the days whose yyyyMMdd key (Calendar.toString) is in the map with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates.clear();
        if (schemeDates != null) {
            this.schemeDates.putAll(schemeDates);
        }
        monthView.invalidate();
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        buildDays();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    List<Calendar> getShownDays() {
        return shownDays;
    }

    Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** Copies the day's scheme from the scheme map; true when it has one. */
    boolean applyScheme(Calendar calendar) {
        Calendar marked = schemeDates.get(calendar.toString());
        calendar.setScheme(marked == null ? null : marked.getScheme());
        return marked != null;
    }

    void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selectedCalendar = calendar;
        weekBar.onDateSelected(calendar, weekStart, true);
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth());
        } else {
            monthView.invalidate();
        }
    }

    /** The 42 days of the grid: the shown month plus the days before and after that fill its rows. */
    private void buildDays() {
        shownDays.clear();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        int firstColumn = (date.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -firstColumn);
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(date.get(java.util.Calendar.YEAR));
            day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
            day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            shownDays.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
    }

    private static Object create(Context context, String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    /** Day numbers, a dot under marked days and a ring round the selected one. */
    private static class DefaultMonthView extends MonthView {
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
            markPaint.setColor(0xFF489DFF);
            markPaint.setStyle(Paint.Style.STROKE);
            markPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, markPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, 3, markPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
