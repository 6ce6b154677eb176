/*
 * Example: LPad00("7", 3) gives "007", and null is padded from empty. Dec2Hex("255") and
 * Dec2Hex(255) both give "FF". A negative int gives its 32-bit two's complement, and text that is
 * not a decimal long throws NumberFormatException.
 */
package com.dallanex.qingdaonfc.lib.utils;

/**
 * Number/string conversions for APDU fields.
 */
public class DataSwitch {

    //左补0到len位，长于len时原样返回
    public static String LPad00(String value, int len) {
        if (value == null) {
            value = "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = value.length(); i < len; i++) {
            sb.append('0');
        }
        return sb.append(value).toString();
    }

    //十进制字符串转大写十六进制
    public static String Dec2Hex(String dec) {
        return Long.toHexString(Long.parseLong(dec.trim())).toUpperCase();
    }

    public static String Dec2Hex(int dec) {
        return Integer.toHexString(dec).toUpperCase();
    }
}
