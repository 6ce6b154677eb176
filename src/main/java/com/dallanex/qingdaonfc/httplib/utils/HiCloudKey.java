/*
 * Signs text with SHA256withRSA and returns the signature in Base64. Keys come from getPrivateKey
 * or from a Base64 PKCS#8 string through getPrivateKeyWithKey. Any missing key or failure gives an
 * empty string or null instead of an exception.
 */
package com.dallanex.qingdaonfc.httplib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signing (SHA256withRSA, Base64) for requests to the wallet service. The app holds no key of
 * its own here: getPrivateKey() is null and a sign without a key is "".
 */
public class HiCloudKey {

    public static PrivateKey getPrivateKey() {
        return null;
    }

    //Base64的PKCS8私钥，不能读时为null
    public static PrivateKey getPrivateKeyWithKey(String key) {
        try {
            byte[] bytes = Base64.decode(key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    public static String encyptRSA(String content, PrivateKey privateKey) {
        if (privateKey == null || content == null) {
            // Callers cannot tell a missing key from a failed signature, because both return the
            // empty string.
            return "";
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 signature on one line, with no line breaks inside the
            // value.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
