// Stand-in for the NCalendar library (com.necer), which no registry serves here.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** The month shown or the selected day changed; localDate is the selected day of that month, or null. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
