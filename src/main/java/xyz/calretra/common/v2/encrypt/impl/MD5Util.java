/*
 * Hashes a string's UTF-8 bytes with MD5; a null input or any failure gives an empty string
 * instead of an exception.
 */
package xyz.calretra.common.v2.encrypt.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import xyz.calretra.common.v2.log.SDKLog;

/**
 * MD5 摘要，返回 32 位小写十六进制串
 */
public class MD5Util {

    public static String md5(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so byte -1 prints as ff, and %02x
                // pads 10 to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            SDKLog.stack(e);
            return "";
        }
    }
}
