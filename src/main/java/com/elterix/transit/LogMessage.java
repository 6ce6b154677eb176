package com.elterix.transit;

/**
 * Starts a log line: a StringBuilder that already holds the first part.
 */
public final class LogMessage {

    private LogMessage() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder().append(start);
    }
}
