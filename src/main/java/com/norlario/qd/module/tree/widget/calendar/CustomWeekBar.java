/*
 * Week header row for the calendar, with day labels taken from an inflated layout and a string
 * array. The library calls onWeekStartChange to relabel the columns for the chosen first weekday
 * and onDateSelected to move the highlight to the column of the selected date.
 */
package com.norlario.qd.module.tree.widget.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norlario.qd.module.tree.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tree_custom_week_bar, this, true);
    }

    /**
     * Column highlighted last; it starts at 0, so the first selection clears column 0.
     */
    private int mPreSelectedIndex;

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        //如果不需要点击高亮，可以注释掉这段代码
        getChildAt(mPreSelectedIndex).setSelected(false);
        // The old column is cleared before the new one is set, so if both are the same column it
        // ends up selected.
        int currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);

            // Each child is cast to TextView and labelled by its position.
            textView.setText(getWeekString(i, weekStart));


        }
    }


    /**
     * @param i         [0, 6]
     * @param weekStart 1 keeps the array order, 2 shifts forward by one, anything else shifts back by one
     */
    private String getWeekString(int i, int weekStart) {
        // Example: with weekStart 2, i = 0 reads index 1 and i = 6 wraps to 0; with any other
        // value except 1, i = 0 reads index 6 and i = 3 reads index 2.
        String weekStrArray[] = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return weekStrArray[i];

        } else if (weekStart == 2) {
            if (i == 6) {
                i = 0;
            } else {
                i += 1;
            }
            return weekStrArray[i];
        } else {
            if (i == 0) {
                i = 6;
            } else {
                i -= 1;
            }
            return weekStrArray[i];
        }
    }
}
