/*
 * Provides null-safe string and list checks plus money formatting. Fen amounts go through toYuan,
 * which divides by 100; the result is then either stripped of trailing zeros or rounded to a fixed
 * scale.
 */
package com.norlario.qd.core.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 字符串工具类。金额参数以“分”为单位的字符串传入。
 */
public class StringUtil {

    private StringUtil() {
    }

    /** null、空串或只含空白时为 true */
    public static boolean isEmptyStr(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null 转为 "" */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    public static boolean noEmptyList(List list) {
        return list != null && !list.isEmpty();
    }

    /** 分转元，去掉末尾多余的 0，如 "1250" → "12.5"，"100" → "1"；不是数字时原样返回 */
    public static String getPrice(String fen) {
        BigDecimal yuan = toYuan(fen);
        if (yuan == null) {
            // Unparseable input is returned as given, with null turned into "".
            return getString(fen);
        }
        yuan = yuan.stripTrailingZeros();
        // A zero amount such as "000" returns "0" directly instead of depending on how
        // stripTrailingZeros treats zero.
        return yuan.signum() == 0 ? "0" : yuan.toPlainString();
    }

    /** 分转元，保留 scale 位小数（四舍五入） */
    public static String getPrice(String fen, int scale) {
        BigDecimal yuan = toYuan(fen);
        if (yuan == null) {
            return getString(fen);
        }
        // Rounds HALF_UP: "1255" with scale 1 gives 12.55, which becomes "12.6". toPlainString
        // avoids exponent notation.
        return yuan.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 分转元，固定两位小数，如 "1250" → "12.50" */
    public static String getPriceWithZeros(String fen) {
        return getPrice(fen, 2);
    }

    /** 元金额，固定两位小数，如 "12.5" → "12.50"；不是数字时返回 "0" */
    public static String getPriceYuan(String yuan) {
        if (isEmptyStr(yuan)) {
            return "0";
        }
        try {
            // For example, " 3.005 " becomes "3.01". Anything BigDecimal cannot parse gives "0".
            return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static BigDecimal toYuan(String fen) {
        if (isEmptyStr(fen)) {
            return null;
        }
        try {
            // Dividing by 100 always terminates, so divide without a MathContext cannot throw. For
            // example, "-5" gives -0.05. Blank or non-numeric input returns null.
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
