/*
 * One Gson instance serves all calls, which Gson allows because it is thread-safe. The Type
 * overload reads generic shapes such as a list of beans. Parse failures are logged and give null,
 * so callers must check for null.
 */
package com.dallanex.qingdaonfc.lib.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson wrapper; a string that cannot be read gives null.
 */
public class JsonUtil1 {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e("fromJson " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e("fromJson " + e.getMessage());
            return null;
        }
    }
}
