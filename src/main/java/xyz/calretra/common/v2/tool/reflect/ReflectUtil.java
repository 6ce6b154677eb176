/*
 * Reflection helpers for Android code: they classify types as primitive, String or wrapper, check
 * whether a class can be loaded, list fields, read and write field values, and build lists or
 * String-constructed objects. setFieldValue hands each non-String field to getBasicValue, which
 * converts the incoming value to that field's type. Reflection failures are logged through SDKLog
 * and turn into null or no effect instead of being thrown.
 */
package xyz.calretra.common.v2.tool.reflect;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.tool.str.StringUtil;

/**
 * 反射工具类
 */
public class ReflectUtil {
    /**
     * Every member is static, so instances are never needed.
     */
    private ReflectUtil() {
    }

    /**
     * 是否是基本类型
     *
     * @param clazz 类型
     */
    public static boolean isBasicType(Class<?> clazz) {
        return (clazz.isPrimitive() || String.class.isAssignableFrom(clazz)) || isWrapType(clazz);
    }

    /**
     * 是否是基本类型的包装类型
     */
    public static boolean isWrapType(Class<?> clazz) {
        try {
            // Wrapper classes expose a public static TYPE field holding their primitive class, so
            // Integer gives int.class and true. A class without a public TYPE field throws
            // NoSuchFieldException, which is swallowed and gives false.
            if (((Class<?>) Objects.requireNonNull(clazz.getField("TYPE").get(null))).isPrimitive()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 判断是否存在指定SDK。
     */
    public static boolean hasSdk(String clazz) {
        boolean isHasSdk = false;
        try {
            // Class.forName also initializes the class when it is found, so its static
            // initializers run here.
            Class.forName(clazz);
            isHasSdk = true;
        } catch (ClassNotFoundException ignored) {
        }
        return isHasSdk;
    }

    /**
     * 获取类的声明的字段 不包括父类的
     *
     * @param clazz 类型
     */
    public static List<Field> getDeclaredFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        Collections.addAll(result, clazz.getDeclaredFields());
        return result;
    }

    /**
     * 获取类的所有字段 包括父类的
     *
     * @param clazz 类型
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        Collections.addAll(result, clazz.getDeclaredFields());
        // Fields come subclass first, then each ancestor in turn, so a name declared at several
        // levels appears once per level.
        fillSuperFields(result, clazz);
        return result;
    }

    /**
     * 获取父类的字段
     *
     * @param result 结果列表
     * @param clazz  类型
     */
    private static void fillSuperFields(List<Field> result, Class<?> clazz) {
        Class<?> superClazz = clazz.getSuperclass();
        // Recursion stops when getSuperclass returns null, which happens after Object and for
        // interfaces and primitives.
        if (superClazz != null) {
            Field[] fields = superClazz.getDeclaredFields();
            if (fields.length > 0) {
                Collections.addAll(result, fields);
            }
            fillSuperFields(result, superClazz);
        }
    }

    /**
     * 设置字段的值
     *
     * @param sourceObject 目标对象
     * @param field        字段
     * @param value        值
     */
    public static void setFieldValue(Object sourceObject, Field field, Object value) {
        try {
            // Private, protected and package fields must have their access check turned off before
            // set works.
            if (!Modifier.isPublic(field.getModifiers())) {
                field.setAccessible(true);
            }

            Class<?> typeClass = field.getType();
            if (String.class.isAssignableFrom(typeClass)) {
                // The value must not be null, because toString is called on it and only
                // IllegalAccessException is caught.
                field.set(sourceObject, value.toString());
            } else {
                //基础类型单独处理
                field.set(sourceObject, getBasicValue(typeClass, value));
            }

        } catch (IllegalAccessException e) {
            SDKLog.stack(e);
        }
    }

    /**
     * 获取基本类型赋值
     *
     * @param clazz 类型
     * @param value 值
     */
    public static Object getBasicValue(Class<?> clazz, Object value) {
        // Both the primitive and the wrapper class are matched, and parsing uses the value's
        // string form, so Integer 7 and "7" both convert.
        if (int.class.isAssignableFrom(clazz) || Integer.class.isAssignableFrom(clazz)) {
            return StringUtil.parseInt(value.toString());
        } else if (float.class.isAssignableFrom(clazz) || Float.class.isAssignableFrom(clazz)) {
            return StringUtil.parseFloat(value.toString());
        } else if (boolean.class.isAssignableFrom(clazz) || Boolean.class.isAssignableFrom(clazz)) {
            if (value instanceof String) {
                // Any case of "true" returns true at once. Other strings are parsed as integers,
                // so "1" gives true and "0" or "-3" gives false.
                if (!Boolean.parseBoolean(value.toString())) {
                    return StringUtil.parseInt(value.toString()) > 0;
                } else {
                    return true;
                }
            } else {
                // A non-String value is true only if it equals Boolean.TRUE, so Integer 1 gives
                // false.
                return Boolean.TRUE.equals(value);
            }
        } else if (double.class.isAssignableFrom(clazz) || Double.class.isAssignableFrom(clazz)) {
            return StringUtil.parseDouble(value.toString());
        } else if (long.class.isAssignableFrom(clazz) || Long.class.isAssignableFrom(clazz)) {
            return StringUtil.parseLong(value.toString());
        }
        // Other types, such as short, byte or object fields, get the value unchanged.
        return value;
    }

    /**
     * 获取字段的值
     *
     * @param sourceObject 目标对象
     * @param field        字段
     */
    public static Object getFieldValue(Object sourceObject, Field field) {
        try {
            if (!Modifier.isPublic(field.getModifiers())) {
                field.setAccessible(true);
            }
            return field.get(sourceObject);

        } catch (IllegalAccessException e) {
            SDKLog.stack(e);
        }
        // A null here cannot be told apart from a field that really holds null.
        return null;
    }

    /**
     * 获取是否是指定注解的字段
     *
     * @param field           字段
     * @param annotationClazz 注解类型
     */
    public static boolean isAnnotationType(Field field, Class<? extends Annotation> annotationClazz) {
        return field.isAnnotationPresent(annotationClazz);
    }

    /**
     * 创建一个新的列表实例对象
     *
     * @param listClass 列表类型
     */
    public static List<Object> createNewListInstance(Class<?> listClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor, so a concrete class
            // such as ArrayList is required. Passing the List interface throws
            // InstantiationException, which is logged, and null is returned.
            return (List<Object>) listClass.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            SDKLog.stack(e);
        }
        return null;
    }

    /**
     * 创建一个新的jsonObject
     */
    public static Object createNewBaseFromJsonModel(Class<?> clazz, String jsonObject) {
        try {
            // A null or empty string skips construction and returns null.
            if (!TextUtils.isEmpty(jsonObject)) {
                // getConstructor finds only a public constructor taking one String. Exceptions
                // thrown inside that constructor arrive wrapped in InvocationTargetException, are
                // logged, and null is returned.
                Constructor<?> declaredConstructor = clazz.getConstructor(String.class);
                declaredConstructor.setAccessible(true);
                return declaredConstructor.newInstance(jsonObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | java.lang.InstantiationException e) {
            SDKLog.stack(e);
        }
        return null;
    }
}
