/*
 * Converts between bytes or strings and Base64 using Android's Base64 with NO_WRAP, so the output
 * never contains line breaks. The static helpers cover the string and byte combinations. One
 * package-visible shared instance implements IBaseEncrypt, so LinkedEncryptImpl can chain it.
 * Every method logs any exception and returns null instead, for example for malformed input to
 * decode or a null argument.
 */
package xyz.calretra.common.v2.encrypt.impl;

import android.util.Base64;

import xyz.calretra.common.v2.log.SDKLog;

/**
 * Base64 编解码
 */
public class Base64Util implements IBaseEncrypt{

    private static final int BASE64_FLAG = Base64.NO_WRAP;
    public static String encodeToString(byte[] content) {
        try {
            return Base64.encodeToString(content, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    /**
     * Decodes first, then builds the String with the platform default charset.
     * decodeToString(encodeToString(s)) gives back s because encodeToString(String) also uses the
     * default charset.
     */
    public static String decodeToString(byte[] content) {
        try {
            return new String(Base64.decode(content, BASE64_FLAG));
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    public static String encodeToString(String content) {
        try {
            return Base64.encodeToString(content.getBytes(), BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    public static String decodeToString(String content) {
        try {
            return new String(Base64.decode(content, BASE64_FLAG));
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    /**
     * Returns the Base64 text as ASCII bytes instead of a String. For example, "hi" gives the four
     * bytes of "aGk=".
     */
    public static byte[] encodeToByteArray(String content) {

        try {
            return Base64.encode(content.getBytes(), BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    public static byte[] decodeToByteArray(String content) {
        try {
            return Base64.decode(content, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    public static byte[] encodeToByteArray(byte[] content) {
        try {
            return Base64.encode(content, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    public static byte[] decodeToByteArray(byte[] content) {
        try {
            return Base64.decode(content, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }


    /**
     * Throws if a second construction is attempted once the holder instance exists.
     */
    private Base64Util(){
        if (InstanceHolder.instance != null) {
            throw new RuntimeException("Singleton ...");
        }
    }
    private static class InstanceHolder{
        private static Base64Util instance = new Base64Util();
    }

     static Base64Util getInstance(){
        return InstanceHolder.instance;
    }
    /**
     * Keeps no state, so the single shared instance can serve any number of chains at once.
     */
    @Override
    public byte[] encode(byte[] data) {
        try {
            return Base64.encode(data, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }

    @Override
    public byte[] decode(byte[] content) {
        try {
            return Base64.decode(content, BASE64_FLAG);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return null;
    }
}
