/*
 * Static helper: append writes the value, then the next label, and returns the same builder. Calls
 * therefore chain into one line of alternating values and labels.
 */
package com.elterix.transit.oem;

/**
 * Builds a log line of "label value" pairs.
 */
public final class LogAppender {

    private LogAppender() {
    }

    /**
     * Appends the value and the next label to the same builder.
     */
    public static StringBuilder append(StringBuilder sb, String value, String nextLabel) {
        return sb.append(value).append(nextLabel);
    }
}
