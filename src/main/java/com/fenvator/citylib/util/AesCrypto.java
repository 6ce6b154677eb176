/*
 * Symmetric string encryption using TRANSFORMATION: encrypt turns UTF-8 text into Base64
 * ciphertext, and decrypt reverses it. Both use the key's UTF-8 bytes directly as the AES key. The
 * key must therefore be 16, 24 or 32 bytes long, or init throws and the method returns null.
 */
package com.fenvator.citylib.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    private static String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密
     *
     * @param key 密钥
     * @return 失败时返回 null
     */
    public static String encrypt(String content, String key) {
        try {

            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] encrypted = content.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypt = cipher.doFinal(encrypted);
            // Base64.DEFAULT inserts line breaks into long output; decrypt decodes with the same
            // flag, so a round trip matches.
            String result = Base64.encodeToString(encrypt, Base64.DEFAULT);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 解密
     *
     * @return 失败时返回 null
     */
    public static String decrypt(String content, String key) {
        try {
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypt = Base64.decode(content, Base64.DEFAULT);
            // A wrong key or damaged input normally fails the padding check here and yields null.
            byte[] decrypted = cipher.doFinal(decrypt);
            String result = new String(decrypted);
            result = new String(decrypted);
            result = (new String(decrypted));
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
