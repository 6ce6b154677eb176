/*
 * Validates an 18-character ID number with three checks in a fixed order: format, then birth date,
 * then check character. It returns the code of the first check that fails. The constructor
 * normalizes the input once, so isCorrect can be called repeatedly.
 */
package com.norlario.qd.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验（GB 11643）。isCorrect() 返回 0 表示正确，
 * 1 长度或格式不对，2 出生日期不对，3 校验位不对。
 */
public class IdCardUtil {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String idCard;

    public IdCardUtil(String idCard) {
        // Null becomes "", which then fails the format check with code 1. Upper-casing lets a
        // lowercase 'x' check character pass.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
    }

    public int isCorrect() {
        if (!idCard.matches("^\\d{17}[0-9X]$")) {
            return 1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over into
        // March.
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth.after(new Date())
                    || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
                return 2;
            }
        } catch (ParseException e) {
            return 2;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // The remainder, 0 to 10, indexes CHECK. For example, a weighted sum whose remainder is 2
        // requires 'X' as the 18th character.
        return CHECK[sum % 11] == idCard.charAt(17) ? 0 : 3;
    }
}
