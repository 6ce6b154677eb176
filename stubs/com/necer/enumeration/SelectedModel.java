// Stand-in for the NCalendar library (com.necer), which no registry serves here.
package com.necer.enumeration;

/**
 * How a calendar selects days. SINGLE_SELECTED also selects a day of each month it turns to;
 * without a model (null) only a tapped day is selected.
 */
public enum SelectedModel {
    SINGLE_SELECTED
}
