/*
 * Returns the lowercase 32-character hex MD5 of a string's bytes, taken in the platform default
 * charset. Returns null if no MD5 digest is available.
 */
package com.fenvator.citylib.util;

import java.security.MessageDigest;

public class Md5Util {
	
	public static String md5(String s) {
		String str = s;
        byte[] btInput = str.getBytes();
        // 获得MD5摘要算法的 MessageDigest 对象
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9','a', 'b', 'c', 'd', 'e', 'f' };
        String mdStr = null;
        try {
        	MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char strHex[] = new char[j * 2];
            int k = 0;
            // Each of MD5's 16 bytes gives two hex digits, high nibble first. For 0xA5 (byte -91),
            // -91 >>> 4 & 0xf is 10 and -91 & 0xf is 5, giving "a5".
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                strHex[k++] = hexDigits[byte0 >>> 4 & 0xf];
                strHex[k++] = hexDigits[byte0 & 0xf];
            }
            mdStr =  new String(strHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdStr;
	}
}
