/*
 * All formatting goes through format and reformat with Locale.CHINA. A new SimpleDateFormat is
 * built on each call because that class keeps mutable state and is not thread-safe. The
 * conversions between card strings and display strings all share reformat, and with it its failure
 * rules.
 */
package com.dallanex.qingdaonfc.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats used with the card and the server: card dates are "yyyyMMdd" + "HHmmss" (14 digits),
 * screens show "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {
    private static final String CARD_DATE_TIME = "yyyyMMddHHmmss";
    private static final String SHOW_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Null gives "", and text that fails to parse comes back unchanged, so callers never see an
     * exception but may get the input back in its old format.
     */
    private static String reformat(String value, String from, String to) {
        if (value == null) {
            return "";
        }
        try {
            return format(new SimpleDateFormat(from, Locale.CHINA).parse(value), to);
        } catch (ParseException e) {
            return value;
        }
    }

    //yyyyMMdd
    public static String getNowData(Date date) {
        return format(date, "yyyyMMdd");
    }

    //HHmmss
    public static String getNowTime(Date date) {
        return format(date, "HHmmss");
    }

    //yyyy-MM-dd HH:mm:ss
    public static String getCurrentDate2() {
        return format(new Date(), SHOW_DATE_TIME);
    }

    //yyyyMMdd
    public static String getCurrentDate3() {
        return format(new Date(), "yyyyMMdd");
    }

    //HHmmss
    public static String getCurrentTime2() {
        return format(new Date(), "HHmmss");
    }

    //yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
    public static String formatDateAndTime(String dateTime) {
        return reformat(dateTime, CARD_DATE_TIME, SHOW_DATE_TIME);
    }

    /**
     * The millis are shown in the device's default time zone.
     */
    public static String formatTimeFromLong(long millis) {
        return format(new Date(millis), SHOW_DATE_TIME);
    }

    //yyyyMMddHHmmss -> millis, 0 when it cannot be read
    public static long getLongTime(String dateTime) {
        try {
            // Every exception is caught, so null input and bad text both give 0, the epoch
            // instant.
            return new SimpleDateFormat(CARD_DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    //yyyyMMddHHmmss -> MM
    public static String getMonth(String dateTime) {
        // Positions 4 and 5 of a yyyyMMdd-led string are the month, so any leading zero is kept;
        // input that is null or too short gives "0".
        if (dateTime == null || dateTime.length() < 6) {
            return "0";
        }
        return dateTime.substring(4, 6);
    }

    //yyyy-MM-dd HH:mm:ss -> yyyyMMddHHmmss
    public static String dataStringToString(String dateTime) {
        return reformat(dateTime, SHOW_DATE_TIME, CARD_DATE_TIME);
    }

    //yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
    public static String stringToDataString(String dateTime) {
        return reformat(dateTime, CARD_DATE_TIME, SHOW_DATE_TIME);
    }
}
