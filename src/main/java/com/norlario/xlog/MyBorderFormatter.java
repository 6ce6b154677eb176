/*
 * Frames the segments of an xlog entry for BorderFormatter. The result has no trailing newline;
 * its last line is the bottom edge.
 */
package com.norlario.xlog;

import com.elvishew.xlog.formatter.border.BorderFormatter;

/**
 * Joins the non-empty segments (thread info, stack trace, message) line by line inside a plain
 * frame: a top line, each segment with a "│ " prefix on every line, a divider between segments and
 * a bottom line.
 */
public class MyBorderFormatter implements BorderFormatter {

    private static final String LINE = "────────────────────────────────────────";

    @Override
    public String format(String[] segments) {
        // Null or empty input gives an empty string, not an empty frame.
        if (segments == null || segments.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('┌').append(LINE).append('\n');
        boolean first = true;
        for (String segment : segments) {
            // Skipped segments add no divider. first tracks the first kept one, so two kept
            // segments give one divider, and when all are empty only the top and bottom lines
            // remain.
            if (segment == null || segment.length() == 0) {
                continue;
            }
            if (!first) {
                sb.append('├').append(LINE).append('\n');
            }
            first = false;
            // split drops trailing empty strings, so a segment ending in a newline adds no empty
            // framed line. Empty lines in the middle are kept.
            for (String line : segment.split("\n")) {
                sb.append("│ ").append(line).append('\n');
            }
        }
        sb.append('└').append(LINE);
        return sb.toString();
    }
}
