/*
 * Keeps one process-wide map of string values. incrementCount reads the stored count, adds one,
 * writes it back as text and stores the current time under the name plus "Time". putValue writes
 * any key straight into the same map.
 */
package com.cmic.sso.sdk.stats;

import android.text.TextUtils;

import com.mobile.auth.utils.TimeUtils;

import java.util.HashMap;

public class EventCounter {
    private static StringMap<String, String> counters = new StringMap<String, String>();

    static class StringMap<K, V> extends HashMap<K, V> {
        private StringMap() {
        }
    }

    public static void incrementCount(String counterName){
        try {
            String countStr = counters.get(counterName);
            int count = 0;
            // A missing or empty entry counts from zero, so the first call stores "1". A
            // non-numeric entry throws inside parseInt and is caught, so neither key is written.
            if (!TextUtils.isEmpty(countStr)) {
                count = Integer.parseInt(countStr);
            }
            counters.put(counterName, String.valueOf(++count));
            counters.put(counterName + "Time", TimeUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putValue(String key, String value) {
        counters.put(key, value);
    }
}
