/*
 * Computes MD5 digests of a string's bytes as lowercase hex text, with a 16-character form cut
 * from the middle of the 32-character one.
 */
package com.norlario.qd.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * 取32位MD5摘要的中间16位
     *
     * @param text
     * @return 16位MD5码
     */
    public static String digest16(String text) {
        String result = digest32(text);
        // Characters 8 to 23 of the hex string, which are digest bytes 4 to 11.
        return result.substring(8, 24);
    }

    public static String digest32(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] bytes = digest.digest(text.getBytes());
            StringBuffer buffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" rather than a sign-extended int.
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                //不足两位时补0
                if (str.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(str);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
