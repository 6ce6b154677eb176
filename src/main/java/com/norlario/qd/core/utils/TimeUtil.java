/*
 * Formats millisecond timestamps in the device's default time zone. Each call creates a new
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.norlario.qd.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具。
 */
public class TimeUtil {

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm:ss" */
    public static String formatLongDate(long time) {
        return timeFormat(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** 毫秒时间戳 → "yyyy-MM-dd"，用于判断是否同一天 */
    public static String getDay(long time) {
        // Two timestamps give equal strings exactly when they fall on the same calendar day in the
        // device time zone.
        return timeFormat(time, "yyyy-MM-dd");
    }

    /** 毫秒时间戳按 pattern 格式化 */
    public static String timeFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 当前时间，格式 "yyyyMMddHHmmss"（UpdateUtil、ActiveDialogUtil 按此格式解析） */
    public static String getCurrentTimeLong() {
        return timeFormat(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
