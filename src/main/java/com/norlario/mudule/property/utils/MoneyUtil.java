/*
 * Formats money strings for display.
 */
package com.norlario.mudule.property.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化
 */
public class MoneyUtil {

    /**
     * 千分位格式, 保留两位小数; 空或非数字原样返回
     */
    public static String fmtMicrometer(String text) {
        // Null or blank input gives "0.00".
        if (text == null || text.trim().isEmpty()) {
            return "0.00";
        }
        try {
            // Example: " 1234567.891" gives "1,234,567.89"; "abc" throws and comes back unchanged,
            // untrimmed.
            return new DecimalFormat("#,##0.00").format(new BigDecimal(text.trim()));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
