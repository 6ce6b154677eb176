// Stand-in for the DBHelper ORM library (com.adffice.library.dbhelper), which no registry serves.
// A small real ORM over android.database.sqlite: one table per class (from @Table or the simple
// name), one column per instance field, rows read and written by reflection, values as parameters.
package com.adffice.library.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DBHelper {

    private static final String DB_NAME = "dbhelper.db";

    private static DBHelper instance;

    private final Context context;
    private final SQLiteOpenHelper openHelper;
    private final Set<String> createdTables = new HashSet<>();

    private DBHelper(Context context) {
        this.context = context;
        this.openHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * No caller hands the library a Context, so it takes the running Application (a new one is
     * picked up when the Application changes, e.g. between test runs).
     */
    public static synchronized DBHelper getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context != app) {
            instance = new DBHelper(app);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (Exception ignored) {
            // fall back to the utility library's application lookup
        }
        return Utils.getApp();
    }

    /** Inserts the object as a new row; returns its row id, or -1 on failure. */
    public synchronized long insert(Object obj) {
        Class<?> cls = obj.getClass();
        SQLiteDatabase db = open(cls);
        Field idField = idField(cls);
        ContentValues values = new ContentValues();
        for (Field f : columns(cls)) {
            if (f.equals(idField) && isAutoId(f) && isZero(get(f, obj))) {
                continue;
            }
            put(values, f, get(f, obj));
        }
        long rowId = db.insert(tableName(cls), null, values);
        if (rowId != -1 && idField != null && isAutoId(idField) && isZero(get(idField, obj))) {
            try {
                if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(obj, rowId);
                } else {
                    idField.set(obj, (int) rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rowId;
    }

    /** Writes every non-key field of the object into the rows matching the where clause. */
    public synchronized int update(Object obj, String whereClause, String[] whereArgs) {
        Class<?> cls = obj.getClass();
        SQLiteDatabase db = open(cls);
        Field idField = idField(cls);
        ContentValues values = new ContentValues();
        for (Field f : columns(cls)) {
            if (!f.equals(idField)) {
                put(values, f, get(f, obj));
            }
        }
        return db.update(tableName(cls), values, whereClause, whereArgs);
    }

    /** Deletes all rows of the class's table. */
    public synchronized int delete(Class<?> cls) {
        return open(cls).delete(tableName(cls), null, null);
    }

    /** Reads all rows of the class's table, in insertion order. */
    public synchronized <T> List<T> query(Class<T> cls) {
        SQLiteDatabase db = open(cls);
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(cls);
        Cursor cursor = db.query(tableName(cls), null, null, null, null, null, "rowid");
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = ctor.newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0) {
                        read(cursor, index, f, item);
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DBHelper cannot build " + cls.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private SQLiteDatabase open(Class<?> cls) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        String table = tableName(cls);
        if (createdTables.add(table)) {
            Field idField = idField(cls);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
            boolean first = true;
            for (Field f : columns(cls)) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
                if (f.equals(idField)) {
                    sql.append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            sql.append(')');
            db.execSQL(sql.toString());
        }
        return db;
    }

    private static String tableName(Class<?> cls) {
        Table table = cls.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : cls.getSimpleName();
    }

    private static Field idField(Class<?> cls) {
        for (Field f : columns(cls)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
        }
        return null;
    }

    /** Instance fields of the class and its superclasses whose type maps to a column. */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static boolean isAutoId(Field f) {
        Class<?> t = f.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private static boolean isZero(Object value) {
        return value == null || ((Number) value).longValue() == 0;
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, Field f, Object v) {
        String key = f.getName();
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(key, ((Number) v).longValue());
        } else if (v instanceof byte[]) {
            values.put(key, (byte[]) v);
        } else {
            values.put(key, v.toString());
        }
    }

    private static void read(Cursor c, int i, Field f, Object obj) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(obj, null);
            }
            return;
        }
        if (t == int.class || t == Integer.class) {
            f.set(obj, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(obj, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(obj, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(obj, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(obj, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(obj, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(obj, c.getDouble(i));
        } else if (t == String.class) {
            f.set(obj, c.getString(i));
        } else if (t == byte[].class) {
            f.set(obj, c.getBlob(i));
        }
    }
}
