package com.norlario.qd.module.qdt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具
 */
public class TimeUtils {

    public static String DateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * "yyyyMMddHHmmss" 转 "yyyy-MM-dd HH:mm:ss"，无法解析时原样返回
     */
    public static String strToDateLong(String str) {
        if (str == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(str);
            return DateToString(date, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            return str;
        }
    }

    /**
     * 交易日期 yyyyMMdd
     */
    public static String getNowData(Date date) {
        return DateToString(date, "yyyyMMdd");
    }

    /**
     * 交易时间 HHmmss
     */
    public static String getNowTime(Date date) {
        return DateToString(date, "HHmmss");
    }
}
