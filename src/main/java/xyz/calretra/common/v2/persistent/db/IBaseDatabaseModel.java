/*
 * Maps a model's annotated fields to database columns by reflection. getColumns lists them;
 * getMapStruct and getContentValuesStruct read field values out for writing; parseFromDb writes
 * cursor text back into the fields. Every call rescans the class hierarchy through nodeFields, so
 * the column set always follows the current fields. The primary id sits outside the annotated
 * fields and is set only from the PRIMARY_KEY_COLUM cursor column or through setPrimaryID.
 */
package xyz.calretra.common.v2.persistent.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.model.IDatabaseModel;
import xyz.calretra.common.v2.model.annotation.DataBaseNode;
import xyz.calretra.common.v2.tool.reflect.ReflectUtil;

/**
 * 数据库模型基类：用 {@link DataBaseNode} 标记的字段即为表的列（都以文本保存），
 * 主键 id 由数据库自增生成。
 */
public abstract class IBaseDatabaseModel implements IDatabaseModel {

    private long mPrimaryID;

    @Override
    public void setPrimaryID(long id) {
        mPrimaryID = id;
    }

    @Override
    public long getPrimaryID() {
        return mPrimaryID;
    }

    @Override
    public String[] getColumns() {
        List<String> columns = new ArrayList<>();
        for (Field field : nodeFields()) {
            columns.add(field.getAnnotation(DataBaseNode.class).column());
        }
        return columns.toArray(new String[0]);
    }

    @Override
    public void parseFromDb(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        int idIndex = cursor.getColumnIndex(PRIMARY_KEY_COLUM);
        // getColumnIndex returns -1 when the cursor lacks the column, such as a query that did not
        // select the id, and the id is then left unchanged.
        if (idIndex >= 0) {
            mPrimaryID = cursor.getLong(idIndex);
        }
        for (Field field : nodeFields()) {
            int index = cursor.getColumnIndex(field.getAnnotation(DataBaseNode.class).column());
            // SQL NULL cells are skipped, so the field keeps its current value; other cells are
            // passed to ReflectUtil.setFieldValue as strings.
            if (index >= 0 && !cursor.isNull(index)) {
                ReflectUtil.setFieldValue(this, field, cursor.getString(index));
            }
        }
    }

    @Override
    public ContentValues getContentValuesStruct() {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : getMapStruct().entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        return values;
    }

    @Override
    public Map<String, String> getMapStruct() {
        Map<String, String> map = new HashMap<>();
        for (Field field : nodeFields()) {
            Object value = ReflectUtil.getFieldValue(this, field);
            // Null fields are left out of the map, and so they are absent from the written
            // ContentValues.
            if (value != null) {
                // Values are stored as text through String.valueOf, so an int 3 becomes "3".
                map.put(field.getAnnotation(DataBaseNode.class).column(), String.valueOf(value));
            }
        }
        return map;
    }

    private List<Field> nodeFields() {
        List<Field> fields = new ArrayList<>();
        try {
            // A reflection failure is logged and returns the fields gathered so far, possibly
            // none; callers then see fewer columns rather than an exception.
            for (Field field : ReflectUtil.getAllFields(getClass())) {
                if (field.isAnnotationPresent(DataBaseNode.class)) {
                    fields.add(field);
                }
            }
        } catch (Exception e) {
            SDKLog.stack(e);
        }
        return fields;
    }
}
