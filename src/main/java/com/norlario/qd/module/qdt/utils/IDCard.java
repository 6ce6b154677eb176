package com.norlario.qd.module.qdt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（18 位，含出生日期与校验位）
 */
public class IDCard {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @return 有效时返回 "YES"，否则返回错误说明
     */
    public static String IDCardValidate(String idNo) {
        if (idNo == null || idNo.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        String body = idNo.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外，都应为数字。";
        }
        String birthday = idNo.substring(6, 14);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            format.setLenient(false);
            Date date = format.parse(birthday);
            if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return "身份证生日不在有效范围。";
            }
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHT[i];
        }
        char check = CHECK[sum % 11];
        if (Character.toUpperCase(idNo.charAt(17)) != check) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "YES";
    }
}
