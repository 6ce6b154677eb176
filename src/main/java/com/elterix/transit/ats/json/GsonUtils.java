package com.elterix.transit.ats.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {

    private final Gson gson;

    /**
     * One Gson instance is shared by every static call.
     */
    private static final GsonUtils gsonUtils = new GsonUtils();

    /**
     * The adapter applies only where the requested type is exactly Map<String, Object>. Other
     * types use Gson's default handling.
     */
    private GsonUtils() {
        gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new DataTypeAdapter())
                .create();
    }

    /**
     * Takes the class because T is erased at run time: a TypeToken of T alone names no class, and
     * Gson would build maps and lists instead of it.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Type type = TypeToken.get(classOfT).getType();
        return gsonUtils.gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return gsonUtils.gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gsonUtils.gson.toJson(object);
    }
}
