/*
 * Both public calls share run, which builds the key bytes, a fresh Cipher and the key object on
 * each call and turns any failure into a logged null.
 */
package com.dallanex.qingdaonfc.lib.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) for the caches kept in preferences. The key string's first 8 bytes
 * are the key (shorter strings are padded with '0'); errors give null.
 */
public class DesAlaorithm {

    public static byte[] symmetricEncrypto(byte[] data, String key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] symmetricDecrypto(byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            // Appending "00000000" guarantees at least 8 bytes, since DESKeySpec reads only the
            // first 8 and throws on fewer. "abc" becomes "abc00000", and a multi-byte UTF-8
            // character uses more than one of the 8 bytes.
            byte[] keyBytes = (key + "00000000").getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.e("DES " + e.getMessage());
            return null;
        }
    }
}
