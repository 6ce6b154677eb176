// Stand-in for the NCalendar library (com.necer), which no registry serves here.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A calendar showing one month at a time.
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
