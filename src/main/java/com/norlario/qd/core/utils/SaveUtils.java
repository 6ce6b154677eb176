/*
 * Thin static wrappers over SPUtils for reading and writing preferences, either in the default
 * file named by SP_NAME_BASE or in a file the caller names. Objects are stored as JSON strings
 * through GsonUtils and read back by parsing the stored string into the requested class. Each call
 * looks the file up again through SPUtils.getInstance, so nothing is held here besides the default
 * name.
 */
package com.norlario.qd.core.utils;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

/**
 * 保存SP工具类
 */
public class SaveUtils {
    /**
     * Default preferences file used by every overload without an spName argument.
     */
    private static final String SP_NAME_BASE = "bjqd";

    /**
     * 存入String
     */
    public static void save(@NonNull String key, String value) {
        SPUtils.getInstance(SP_NAME_BASE).put(key, value);
    }

    /**
     * 存入int
     */
    public static void save(@NonNull String key, int value) {
        SPUtils.getInstance(SP_NAME_BASE).put(key, value);
    }

    public static void save(@NonNull String key, long value) {
        SPUtils.getInstance(SP_NAME_BASE).put(key, value);
    }

    public static void save(@NonNull String key, Boolean value) {
        SPUtils.getInstance(SP_NAME_BASE).put(key, value);
    }

    public static void remove(@NonNull String key) {
        SPUtils.getInstance(SP_NAME_BASE).remove(key);
    }

    /**
     * 序列化存储对象
     */
    public static void saveObject(String key, Object object) {
        // If serialisation throws, an empty string is stored under the key, overwriting any
        // earlier value so no stale JSON is left behind.
        try {
            String json = GsonUtils.toJson(object);
            save(key, json);
        } catch (Exception e) {
            save(key, "");
        }
    }

    /**
     * 获取String
     */
    public static String getString(String key) {
        return SPUtils.getInstance(SP_NAME_BASE).getString(key);
    }

    /**
     * 获取int
     */
    public static int getInt(String key, int defaultVal) {
        return SPUtils.getInstance(SP_NAME_BASE).getInt(key, defaultVal);
    }

    /**
     * The int default widens to long, so a default of 5 is returned as 5L when the key is absent.
     */
    public static long getLong(String key, int defaultVal) {
        return SPUtils.getInstance(SP_NAME_BASE).getLong(key, defaultVal);
    }

    public static String getString(String key, String defaultStr) {
        return SPUtils.getInstance(SP_NAME_BASE).getString(key, defaultStr);
    }

    public static Boolean getBoolean(String key, Boolean defaultVal) {
        return SPUtils.getInstance(SP_NAME_BASE).getBoolean(key, defaultVal);
    }

    /**
     * 序列化获取对象
     */
    public static <T> T getObject(String key, Class<T> cls) {
        // Any exception while reading or parsing returns null, so callers must handle null as well
        // as whatever GsonUtils yields for the stored text.
        try {
            String value = getString(key);
            return GsonUtils.fromJson(value, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 存入String
     */
    public static void save(String spName, @NonNull String key, String value) {
        // The overloads from here take the preferences file name first and otherwise behave like
        // the default-file versions above.
        SPUtils.getInstance(spName).put(key, value);
    }

    /**
     * 存入int
     */
    public static void save(String spName, @NonNull String key, int value) {
        SPUtils.getInstance(spName).put(key, value);
    }

    public static void save(String spName, @NonNull String key, Boolean value) {
        SPUtils.getInstance(spName).put(key, value);
    }

    public static void remove(String spName, @NonNull String key) {
        SPUtils.getInstance(spName).remove(key);
    }

    public static void clearSP(String spName) {
        // Removes every key in the named file, not just one entry.
        SPUtils.getInstance(spName).clear();
    }

    /**
     * 序列化存储对象
     */
    public static void saveObject(String spName, String key, Object object) {
        // Same fallback as the default-file saveObject: a failed serialisation stores an empty
        // string.
        try {
            String json = GsonUtils.toJson(object);
            save(spName, key, json);
        } catch (Exception e) {
            save(spName, key, "");
        }
    }

    /**
     * 获取String
     */
    public static String getStringWithSP(String spName, String key) {
        return SPUtils.getInstance(spName).getString(key);
    }

    /**
     * 获取int
     */
    public static int getIntWithSP(String spName, String key, int defaultVal) {
        return SPUtils.getInstance(spName).getInt(key, defaultVal);
    }

    public static String getStringWithSP(String spName, String key, String defaultVal) {
        return SPUtils.getInstance(spName).getString(key, defaultVal);
    }

    public static Boolean getBooleanWithSP(String spName, String key, Boolean defaultVal) {
        return SPUtils.getInstance(spName).getBoolean(key, defaultVal);
    }

    public static Map<String, ?> getAll(String spName) {
        // Returns the file's full key-value map, with each value in the type it was stored as.
        return SPUtils.getInstance(spName).getAll();
    }
}
