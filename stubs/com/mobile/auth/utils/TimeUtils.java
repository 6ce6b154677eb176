// Stand-in for the carrier one-key login SDK's time helper (com.mobile.auth), which no registry
// serves.
package com.mobile.auth.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The current time as text, to the millisecond. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
