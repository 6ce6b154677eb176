package com.dallanex.qingdaonfc.lib.utils;

import java.math.BigDecimal;

/**
 * Amounts: the card and the server count in fen (cents), screens show yuan with two decimals.
 */
public class MoneyUtils {

    public static String fen2Yuan(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String fen2Yuan(long fen) {
        return fen2Yuan(String.valueOf(fen));
    }

    public static String yuan2Fen(String yuan) {
        if (yuan == null || yuan.trim().isEmpty()) {
            return "0";
        }
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    //字符串转int，不是数字时为0
    public static int parserString(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
