/*
 * Appends the last part to a log line, logs the whole line at debug level, then returns a new
 * builder seeded with the next line's label.
 */
package com.elterix.transit.oem;

import com.elterix.transit.TransitLogger;

/**
 * StringBuilder for print the series of log
 */
public final class LogBuilderHelper {

    public static StringBuilder appendAndLog(StringBuilder sb, String appendMessage, String nextLogMsg) {
        String log = sb.append(appendMessage).toString();
        TransitLogger.d(log);
        return new StringBuilder().append(nextLogMsg);
    }
}
