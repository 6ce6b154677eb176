/*
 * Reads and writes key-value pairs in a named SharedPreferences file opened in private mode, and
 * every overload without a file name uses FILE_NAME. Value types are picked from the runtime class
 * of the value or default passed in, covering String, Integer, Boolean, Float and Long. Every
 * write builds an editor, changes it and hands it to SharedPreferencesCompat. That class calls
 * apply through reflection when the Editor has it and otherwise commits.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import android.support.annotation.Keep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences的工具类
 */
@Keep
public class SpUtil {

    @Keep
    public SpUtil() {

    }

    /**
     * Default file used by every overload without a file name.
     */
    @Keep
    public static final String FILE_NAME = "share_data";

    /**
     * 清空所有数据
     *
     * @param context
     */
    @Keep
    public static void clear(Context context) {
        clear(context, FILE_NAME);
    }

    /**
     * 清空所有数据
     *
     * @param context
     * @param fileName
     */
    @Keep
    public static void clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, not only keys written through this class.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param key
     * @return
     */
    @Keep
    public static boolean contains(Context context, String key) {
        return contains(context, FILE_NAME, key);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param fileName
     * @param key
     * @return
     */
    @Keep
    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        return sp.contains(key);
    }

    /**
     * 获取所有键值对
     *
     * @param context
     * @return
     */
    @Keep
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, FILE_NAME);
    }

    /**
     * 获取所有键值对
     *
     * @param context
     * @param fileName
     * @return
     */
    @Keep
    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns everything the file holds, including keys written elsewhere; SharedPreferences
        // expects this map only to be read.
        return sp.getAll();
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    @Keep
    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param fileName
     * @param key
     * @param defaultObject
     * @return
     */
    @Keep
    public static Object get(Context context, String fileName, String key,
                             Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        // The default's runtime class picks the getter: get(ctx, "count", 0) autoboxes 0 to
        // Integer and calls getInt. If the key holds a different type, SharedPreferences throws
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A null default, or any other type such as Double, returns null without reading a value.
        return null;
    }

    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param object
     */
    @Keep
    public static void put(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    /**
     * 保存数据
     *
     * @param context
     * @param fileName
     * @param key
     * @param object
     */
    @Keep
    public static void put(Context context, String fileName, String key,
                           Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text. For example, a Double 1.5 becomes
            // the String "1.5", which get() can read back only with a String default. A null value
            // throws here.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清空某个key对应的value
     *
     * @param context
     * @param key
     */
    @Keep
    public static void remove(Context context, String key) {
        remove(context, FILE_NAME, key);
    }

    /**
     * 清空某个key对应的value
     *
     * @param context
     * @param fileName
     * @param key
     */
    @Keep
    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    @Keep
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the class loads; null means the Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @Keep
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods; a missing one is swallowed and yields null.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        @Keep
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply writes to memory at once and to disk asynchronously, while the commit
                // fallback writes synchronously.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is unavailable or its reflective call threw, so the edit is still
            // committed.
            editor.commit();
        }
    }

}
