/*
 * Formats millisecond timestamp strings through one shared helper; the public methods differ only
 * in pattern.
 */
package com.norlario.module.dm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间戳转日期字符串; 空或非数字原样返回
 */
public class DateUtil {

    public static String stampToDate(String stamp) {
        return format(stamp, "yyyy.MM.dd");
    }

    public static String stampToSecond(String stamp) {
        return format(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String stamp, String pattern) {
        if (stamp == null || stamp.trim().isEmpty()) {
            return "";
        }
        try {
            // A new SimpleDateFormat is made per call because that class is not thread-safe;
            // trimming lets " 123 " parse.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
        } catch (NumberFormatException e) {
            // Non-numeric input such as "abc" comes back unchanged and untrimmed.
            return stamp;
        }
    }
}
