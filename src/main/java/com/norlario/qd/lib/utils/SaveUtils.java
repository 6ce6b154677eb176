/*
 * Keeps user data in one SharedPreferences store named by SP_NAME, reached through SPUtils, with
 * typed put, get and remove calls. Objects are stored as JSON text: saveObject serializes with
 * GsonUtils and reuses the string save, and getObject reads that string back with getString and
 * parses it into the requested class.
 */
package com.norlario.qd.lib.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * <p> 用户数据保存工具 </P>
 */
public class SaveUtils {

    public static final String SP_NAME        = "bjqd";

    public static void save(String key, String value) {
        SPUtils.getInstance(SP_NAME).put(key, value);
    }

    public static void save(String key, int value) {
        SPUtils.getInstance(SP_NAME).put(key, value);
    }

    /**
     * The Boolean is unboxed before storing, so a null value throws NullPointerException.
     */
    public static void save(String key, Boolean value) {
        SPUtils.getInstance(SP_NAME).put(key, value.booleanValue());
    }

    public static void remove(String key) {
        SPUtils.getInstance(SP_NAME).remove(key);
    }

    public static void saveObject(String key, Object object) {
        try {
            save(key, GsonUtils.toJson(object));
        } catch (Exception e) {
            // If serialization throws, the key is overwritten with an empty string rather than
            // left with its old value.
            save(key, "");
        }
    }

    public static String getString(String key) {
        return SPUtils.getInstance(SP_NAME).getString(key);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance(SP_NAME).getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance(SP_NAME).getString(key, defValue);
    }

    /**
     * The default is unboxed, so a null defValue throws NullPointerException before the store is
     * read.
     */
    public static Boolean getBoolean(String key, Boolean defValue) {
        return SPUtils.getInstance(SP_NAME).getBoolean(key, defValue.booleanValue());
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        try {
            // Any exception during parsing is swallowed, and the caller gets null instead.
            return GsonUtils.fromJson(getString(key), clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
