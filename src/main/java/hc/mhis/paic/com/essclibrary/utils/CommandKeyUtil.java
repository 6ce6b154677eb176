/*
 * Builds random strings of a requested length by drawing each character independently from a fixed
 * alphabet with a SecureRandom: generateString draws from 62 digits and letters, and numberString
 * draws from the ten digits only.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.support.annotation.Keep;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 生成一定长度的随机字符串
 */
@Keep
public class CommandKeyUtil {
    // 生成随机字符串的字符集
    @Keep
    public static final String ALLCHAR="0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    @Keep
    public static final String NUMBERCHAR="0123456789";

    @Keep
    public CommandKeyUtil() {}

    @Keep
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new SecureRandom();

        // A length of zero or less skips the loop and yields an empty string;
        // nextInt(ALLCHAR.length()) gives 0 to 61, so every index drawn is valid.
        for (int i=0;i<length;i++){

            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }
    @Keep
    public static String numberString(int length){
        StringBuffer sb = new StringBuffer();
        Random random = new SecureRandom();
        for (int i=0;i<length;i++){
            sb.append(NUMBERCHAR.charAt(random.nextInt(NUMBERCHAR.length())));
        }
        return sb.toString();
    }
}
