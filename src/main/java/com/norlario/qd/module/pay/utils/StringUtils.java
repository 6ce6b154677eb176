/*
 * Two string helpers for payment screens: one divides an amount string by 100 to two decimals, the
 * other splits a card number into space-separated groups of four.
 */
package com.norlario.qd.module.pay.utils;

import com.norlario.qd.core.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {
    public static String modifyAmount(String money) {
        if (money == null) {
            return "0.00";
        }
        // Non-numeric input makes BigDecimal throw NumberFormatException. "12345" gives "123.45"
        // and "5" gives "0.05", and any further places are rounded half up.
        BigDecimal decimal = new BigDecimal(money);
        BigDecimal bigDecimal100 = new BigDecimal(100);
        BigDecimal amountInYuan = decimal.divide(bigDecimal100, 2, RoundingMode.HALF_UP);
        return amountInYuan.toString();
    }

    /**
     * 卡号分割
     */
    public static String codeNumberFormat(String selectItemBankNum) {
        if (StringUtil.isEmptyStr(selectItemBankNum)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // count is the number of leading 4-digit groups. An exact multiple of 4 drops one group so
        // the tail is never empty: 16 digits give 3 groups plus a 4-digit tail, "1234 5678 1234
        // 5678", and 19 digits are capped at 3 groups plus a 7-digit tail.
        int count = selectItemBankNum.length() / 4;
        if (selectItemBankNum.length() % 4 == 0) {
            count--;
        }
        //因为要预留后四位的位置，所以这里不能超过3
        if (count > 3) {
            count = 3;
        }
        String bankNum = selectItemBankNum;
        for (int i = 0; i < count; i++) {
            stringBuilder.append(bankNum, 0, 4);
            stringBuilder.append(" ");
            bankNum = bankNum.substring(4);
        }
        stringBuilder.append(bankNum);
        return stringBuilder.toString();
    }
}
