package com.dallanex.qingdaonfc.lib.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers of the NFC library.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    //左补0到len位
    public static String LPad0(String value, int len) {
        return DataSwitch.LPad00(value, len);
    }

    public static String bytesToHexString(byte[] bytes) {
        return TransportUtils.bytesToHexString(bytes);
    }

    //当天日期 yyyyMMdd
    public static String CurrentDateToStr() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static String string2MD5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            return TransportUtils.bytesToHexString(digest).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return "";
        }
    }
}
