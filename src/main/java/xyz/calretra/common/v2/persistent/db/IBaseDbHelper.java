/*
 * Opens one SQLite database per API key, with one table for each model class the subclass accepts,
 * and sends every insert, update, delete and query through a single writable connection. The
 * constructor names the database, asks the subclass for its model list, and maps each class to a
 * table name; it then opens the helper, which creates the tables on first open. Each operation
 * checks that the model's exact class is accepted and looks up its table. A rejected call returns
 * -1, 0, false or null instead of throwing. The where helpers build "?" placeholder fragments that
 * callers pair with argument arrays.
 */
package xyz.calretra.common.v2.persistent.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.model.IDatabaseModel;

public abstract class IBaseDbHelper implements IBaseDBOperator {
    private static final String TAG = "IBaseDbHelper";
    /**
     * 数据库的后缀
     */
    private static final String DB_SUFFIX = ".db";

    protected static final int DEFAULT_DB_VERSION = 1;

    /**
     * updateSignalCondition matches these exact strings, including the surrounding spaces, so
     * callers must pass the constants themselves.
     */
    protected static final String CONDITION_EQUALS = " = ";
    protected static final String CONDITION_LESS_THEN = " < ";
    protected static final String CONDITION_GREATER_THEN = " > ";

    /**
     * The first slot takes the column and the second takes a condition constant, so "name" with
     * CONDITION_EQUALS gives " name  =  ? ", which needs one bound argument.
     */
    private static final String WHERE_CUSTOM_FORMAT = " %s %s ? ";


    /**
     * This is public so callers of updateSignalCondition can select the IN branch, which sizes the
     * placeholder list from whereArgs.
     */
    public static final String CONDITION_IN = " IN ";

    /**
     * db表存储的key格式
     */
    private static final String TABLE_NAME_FORMAT = "t_%s_%s";

    /**
     * 写模式的数据库实例
     */
    private final SQLiteDatabase mWriteAble;

    /**
     * 标注建表的占位符
     */
    public static final String PLACE_HOLDER_TABLE_NAME = "TABLE_NAME";
    /**
     * 数据库打开辅助类
     */
    private final DbOpenHelper mOpenHelper;

    /**
     * table表名称和类映射
     */
    private final Map<Class<? extends IDatabaseModel>, String> mTableNameMapping;

    /**
     * 接收db存储的mode映射
     */
    private final List<Class<? extends IDatabaseModel>> mAcceptModel;
    /**
     * 应用的ApiKey
     */
    protected final String mApiKey;

    /**
     * 数据库的名称
     */
    private final String mFinalDbName;

    public IBaseDbHelper(Context context, String apiKey) {
        // This must be set first, because parseFinalDbName and parseTableName both read mApiKey.
        this.mApiKey = apiKey;
        // createDBNameWithoutSuffix and acceptTable are abstract calls made from this constructor,
        // so they run before any subclass field initializers and must not depend on them.
        this.mFinalDbName = parseFinalDbName();

        // Only the application context reaches the open helper, so the helper does not hold the
        // caller's context.
        Context appContext = context.getApplicationContext();

        mAcceptModel = acceptTable();
        mTableNameMapping = createMappingByModel(mAcceptModel);
        // The mapping and the name must exist before this line: the helper's constructor reads
        // mFinalDbName, and onCreate reads mTableNameMapping.
        mOpenHelper = new DbOpenHelper(appContext);

        // Opening here creates or upgrades the file at once, calling onCreate or onUpgrade
        // synchronously; a failure to open propagates out of the constructor.
        mWriteAble = mOpenHelper.getWritableDatabase();
    }

    /**
     * 需要在这里定义该数据库中所有的表
     *
     * @return 接收的Model类列表
     */
    protected abstract List<Class<? extends IDatabaseModel>> acceptTable();


    /**
     * 创建表的映射
     *
     * @param acceptModels 接收表的映射
     */
    private Map<Class<? extends IDatabaseModel>, String> createMappingByModel(List<Class<? extends IDatabaseModel>> acceptModels) {

        // acceptTable must return a non-null list, because size() is called on it directly.
        SDKLog.d(TAG, "创建数据库映射..." + acceptModels.size());
        // An empty list gives an empty map, so no tables are created. A class listed twice
        // collapses to one key.
        if (!acceptModels.isEmpty()) {
            Map<Class<? extends IDatabaseModel>, String> tableNameMapping = new HashMap<>();
            for (Class<? extends IDatabaseModel> model : acceptModels) {
                tableNameMapping.put(model, parseTableName(model));
            }

            return tableNameMapping;
        }
        return new HashMap<>();
    }

    /**
     * 根据类返回数据库表
     *
     * @param model 表
     * @return 表的key
     */
    private String parseTableName(Class<? extends IDatabaseModel> model) {
        // With apiKey "abc" and a class named Event, this gives "t_abc_Event", so the same model
        // gets a separate table under each key.
        return String.format(TABLE_NAME_FORMAT, mApiKey, model.getSimpleName());
    }

    /**
     * 根据{@link #mAcceptModel} 判断
     *
     * @param model 数据库Model
     * @return true 表示接收，false表示不接收
     */
    private boolean isAcceptModel(IDatabaseModel model) {
        if (model != null) {
            return isAcceptModel(model.getClass());
        }
        return false;
    }

    private boolean isAcceptModel(Class<? extends IDatabaseModel> model) {
        // List.contains compares Class objects by equality, so a subclass of an accepted model is
        // rejected. The mWriteAble check guards every operation that goes through here.
        return mWriteAble != null && mAcceptModel != null && mAcceptModel.contains(model);
    }

    private boolean isContentValuesValid(IDatabaseModel model) {
        // A model with no content values is refused, because insert and update would have nothing
        // to write.
        return model != null && model.getContentValuesStruct() != null && model.getContentValuesStruct().size() > 0;
    }

    /**
     * @see SQLiteDatabase#insert(String, String, ContentValues)
     */
    @Override
    public synchronized long insert(IDatabaseModel model) {
        if (isAcceptModel(model) && isContentValuesValid(model)) {
            String tableName = mTableNameMapping.get(model.getClass());
            // SQLiteDatabase.insert returns the new row id or -1 on error, so -1 here can mean
            // either a rejected model or a failed insert.
            return mWriteAble.insert(tableName, null, model.getContentValuesStruct());
        }

        return -1;
    }

    /**
     * @see SQLiteDatabase#update(String, ContentValues, String, String[])
     */
    @Override
    public synchronized int update(IDatabaseModel model, String whereClause, String[] whereArgs) {
        if (isAcceptModel(model) && isContentValuesValid(model)) {
            String tableName = mTableNameMapping.get(model.getClass());
            // Returns the number of rows changed; a rejected or empty model returns 0 without
            // touching the database.
            return mWriteAble.update(tableName, model.getContentValuesStruct(), whereClause, whereArgs);
        }
        return 0;
    }

    /**
     * @see #update(IDatabaseModel, String, String[])
     */
    @Override
    public synchronized int updateSignalCondition(IDatabaseModel model, String dbKey, String condition, String[] whereArgs) {
        if (isAcceptModel(model) && isContentValuesValid(model)) {
            // dbKey must be non-null and must name a column present in the model's content values.
            // "id" is let through because it is the primary key column built by createTableByModel
            // and is not usually in the content values.
            if (!model.getContentValuesStruct().keySet().contains(dbKey) && !dbKey.equals("id")) {
                return 0;
            }

            final String whereClause;
            // Switching on a null condition throws. An unknown condition falls to the default
            // branch, gives an empty clause and returns 0.
            switch (condition) {
                case CONDITION_IN:
                    // whereArgs must be non-null here; three arguments give "key IN (?,?,?)".
                    whereClause = whereIn(dbKey, whereArgs.length);
                    break;
                case CONDITION_EQUALS:
                    whereClause = whereEquals(dbKey);
                    break;
                case CONDITION_LESS_THEN:
                    whereClause = whereLessThan(dbKey);
                    break;
                case CONDITION_GREATER_THEN:
                    whereClause = whereGreaterThen(dbKey);
                    break;
                default:
                    whereClause = "";
                    break;
            }

            if (!TextUtils.isEmpty(whereClause)) {
                // This re-enters the synchronized update on the same lock, which Java allows, and
                // update checks acceptance again before writing.
                return update(model, whereClause, whereArgs);
            }
        }

        return 0;
    }

    /**
     * @see #updateSignalCondition(IDatabaseModel, String, String, String[])
     */
    @Override
    public synchronized int updateByPrimaryKey(IDatabaseModel model, long primaryId) {
        // A primary id of 7 becomes clause " id  =  ? " with argument "7", and "id" always passes
        // the column check above.
        return updateSignalCondition(model, "id", CONDITION_EQUALS, new String[]{String.valueOf(primaryId)});
    }

    /**
     * @see SQLiteDatabase#delete(String, String, String[])
     */
    @Override
    public synchronized int delete(Class<? extends IDatabaseModel> model, String whereClause, String[] whereArgs) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            // A null whereClause deletes every row of the table. A rejected model returns -1,
            // which stays distinct from 0 rows deleted.
            return mWriteAble.delete(tableName, whereClause, whereArgs);
        }
        return -1;
    }

    @Override
    public int deleteEqualWhere(Class<? extends IDatabaseModel> model, String dbKey, String value) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            // deleteEqualWhere(X, "status", "1") runs " status  =  ? " with "1" bound as a string
            // argument.
            return mWriteAble.delete(tableName, whereEquals(dbKey), new String[]{value});
        }
        return -1;
    }

    @Override
    public int deleteGreaterThenWhere(Class<? extends IDatabaseModel> model, String dbKey, String value) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            // The value is bound as text, so the comparison follows SQLite's rules for comparing
            // the column's stored type with a text argument.
            return mWriteAble.delete(tableName, whereGreaterThen(dbKey), new String[]{value});
        }
        return -1;
    }

    @Override
    public int deleteLessThenWhere(Class<? extends IDatabaseModel> model, String dbKey, String value) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            return mWriteAble.delete(tableName, whereLessThan(dbKey), new String[]{value});
        }
        return -1;
    }

    /**
     * @see #delete(Class, String, String[])
     */
    @Override
    public synchronized int deleteByPrimaryKey(Class<? extends IDatabaseModel> model, long primaryKey) {
        // This goes through delete, so an unaccepted class returns -1 here too.
        return delete(model, whereEquals("id"), new String[]{String.valueOf(primaryKey)});
    }

    /**
     * @see #delete(Class, String, String[])
     * @see #whereIn(String, int)
     */
    @Override
    public synchronized int deleteInPrimaryKey(Class<? extends IDatabaseModel> model, long[] primaryKeys) {
        // A null or empty array returns -1 without touching the database.
        if (primaryKeys != null && primaryKeys.length > 0) {
            String[] args = new String[primaryKeys.length];

            for (int index = 0; index < primaryKeys.length; index++) {
                args[index] = String.valueOf(primaryKeys[index]);
            }

            // Keys {5, 9} give clause "id IN (?,?)" with arguments ["5", "9"].
            return delete(model, whereIn("id", primaryKeys.length), args);
        }

        return -1;
    }

    /**
     * @see #delete(Class, String, String[])
     * @see #deleteInPrimaryKey(Class, long[])
     */
    @Override
    public synchronized int deleteBetweenPrimaryKey(Class<? extends IDatabaseModel> model, long[] primaryKeys) {
        if (primaryKeys != null && primaryKeys.length >= 2) {
            // This sorts the caller's array in place, so the caller sees the keys reordered
            // afterwards.
            Arrays.sort(primaryKeys);

            long min = primaryKeys[0];
            long max = primaryKeys[primaryKeys.length - 1];

            final String[] whereArgs = {String.valueOf(min), String.valueOf(max)};

            // This removes every id in the inclusive range, not only the listed ones: {9, 2, 5}
            // sorts to {2, 5, 9} and deletes ids 2 through 9, including 3, 4, 6, 7 and 8 if they
            // exist.
            return delete(model, whereBetweenAnd("id"), whereArgs);
        } else {
            // A single key becomes a one-placeholder IN clause; a null or empty array returns -1
            // from deleteInPrimaryKey.
            return deleteInPrimaryKey(model, primaryKeys);
        }
    }

    @Override
    public synchronized boolean execSQL(String sql) {
        boolean result = false;

        if (!TextUtils.isEmpty(sql) && mWriteAble != null) {
            try {
                // Returns true only if no SQLException was raised; a failure is logged and
                // reported as false.
                mWriteAble.execSQL(sql);
                result = true;
            } catch (SQLException sqlException) {
                SDKLog.stack(sqlException);
            }
        }

        return result;
    }

    @Override
    public synchronized boolean execSQL(Class<? extends IDatabaseModel> model, String sql) {
        boolean result = false;

        // The SQL must contain the literal TABLE_NAME placeholder; without it, or for an unmapped
        // class, nothing runs and false is returned.
        if (!TextUtils.isEmpty(sql) && mWriteAble != null && sql.contains(PLACE_HOLDER_TABLE_NAME) && mTableNameMapping != null) {
            String tableName = mTableNameMapping.get(model);
            if (!TextUtils.isEmpty(tableName)) {
                // Every occurrence of the placeholder is replaced, so a statement can name the
                // table more than once.
                String targetSql = sql.replaceAll(PLACE_HOLDER_TABLE_NAME, tableName);
                try {
                    mWriteAble.execSQL(targetSql);
                    result = true;
                } catch (SQLException sqlException) {
                    SDKLog.stack(sqlException);
                }
            }
        }

        return result;
    }

    /**
     * @see #isAcceptModel(Class)
     */
    @Override
    public synchronized <E extends IDatabaseModel> long[] queryPrimerByDeleteCount(Class<E> model, int deleteCount) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            // deleteCount is passed as the LIMIT, so at most that many ids are returned. No
            // orderBy is given, so which rows come back is the order SQLite returns.
            try (Cursor cursor = mWriteAble.query(tableName,
                    new String[]{"id"},
                    null,
                    null,
                    null,
                    null,
                    null, String.valueOf(deleteCount))) {
                if (cursor != null) {
                    // The array is sized from the cursor's row count, and the loop below fills one
                    // slot per row, so the two lengths match.
                    long[] ids = new long[cursor.getCount()];
                    for (int index = 0; cursor.moveToNext(); index++) {
                        ids[index] = cursor.getLong(0);
                    }
                    return ids;
                }
            } catch (SQLException e) {
                //ignore ...
            }
        }

        // Returns null both for a rejected model and after a SQLException, so callers must
        // null-check.
        return null;
    }

    /**
     * @see #isAcceptModel(Class)
     */
    @Override
    public synchronized <E extends IDatabaseModel> int queryNumEntries(Class<E> model) {
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            // Rows are counted by fetching the id column of every row. An empty table, a rejected
            // model and a SQLException all give 0.
            try (Cursor cursor = mWriteAble.query(tableName,
                    new String[]{"id"},
                    null,
                    null,
                    null,
                    null,
                    null,
                    null)) {
                if (cursor != null) {
                    return cursor.getCount();
                }
            } catch (SQLException sqlException) {
                //ignore ...
            }
        }
        return 0;
    }

    /**
     * @see #query(Class, String, String[], String, int)
     */
    @Override
    public synchronized <E extends IDatabaseModel> List<E> query(Class<E> model, String orderBy) {
        // A limit of -1 fails the limit > 0 test below, so no LIMIT is applied.
        return query(model, null, null, orderBy, -1);
    }

    /**
     * @see #query(Class, String[], String, String[], String, int)
     */
    @Override
    public synchronized <E extends IDatabaseModel> List<E> query(Class<E> model, String selection, String[] selectionArgs, String orderBy, int limit) {
        return query(model, null, selection, selectionArgs, orderBy, limit);
    }

    @Override
    public synchronized <E extends IDatabaseModel> List<E> query(Class<E> model,
                                                                String[] columns,
                                                                String selection,
                                                                String[] selectionArgs,
                                                                String orderBy,
                                                                int limit) {
        return query(model, columns, selection, selectionArgs, null, orderBy, null, limit);
    }

    @Override
    public synchronized <E extends IDatabaseModel> List<E> query(Class<E> model,
                                                                String[] columns,
                                                                String selection,
                                                                String[] selectionArgs,
                                                                String groupBy,
                                                                String orderBy,
                                                                String having,
                                                                int limit) {
        // The parameters take orderBy before having, while SQLiteDatabase.query takes having
        // before orderBy; the call below passes them in the library's order.
        if (isAcceptModel(model)) {
            String tableName = mTableNameMapping.get(model);
            try (Cursor cursor = mWriteAble.query(tableName,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy,
                    limit > 0 ? String.valueOf(limit) : null)) {
                if (cursor != null) {
                    List<E> models = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        try {
                            // Each row gets a fresh instance through the no-arg constructor. A row
                            // whose instance cannot be created is logged and skipped, so the list
                            // can be shorter than the cursor.
                            @SuppressWarnings("ClassNewInstance") E et = model.newInstance();
                            et.parseFromDb(cursor);
                            models.add(et);
                        } catch (IllegalAccessException | InstantiationException e) {
                            SDKLog.stack(e);
                        }

                    }
                    return models;
                }
            } catch (Exception exception) {
                //ignore ...
            }
        }

        return null;
    }

    @Override
    public String getOrderByAsc(String argKey) {
        // "created_at" becomes "created_at asc", ready for the orderBy argument.
        return argKey + " asc";
    }

    @Override
    public String getOrderByDesc(String argKey) {
        return argKey + " desc";
    }

    /**
     * {@code dbKey}={@code ?}
     * <p>
     * 例子：{@code AND xxx=?}
     */
    public String whereEquals(String dbKey) {
        return String.format(WHERE_CUSTOM_FORMAT, dbKey, CONDITION_EQUALS);
    }

    public String whereLessThan(String dbKey) {
        return String.format(WHERE_CUSTOM_FORMAT, dbKey, CONDITION_LESS_THEN);
    }

    public String whereGreaterThen(String dbKey) {
        return String.format(WHERE_CUSTOM_FORMAT, dbKey, CONDITION_GREATER_THEN);
    }

    /**
     * {@code dbKey} BETWEEN ? AND ?
     * <p>
     * 例子：{@code AND xxx BETWEEN ? AND ?}
     */
    public String whereBetweenAnd(String dbKey) {
        // The two arguments bind the lower and upper bounds, and SQL BETWEEN includes both ends.
        return String.format("%s BETWEEN ? AND ? ", dbKey);
    }

    /**
     * {@code dbKey} IN (?, ?, ?,[...])
     * <p>
     * 例子：{@code AND xxx IN (?, ?, ?,[...])}
     */
    public String whereIn(String dbKey, int replaceCounts) {
        StringBuilder builder = new StringBuilder(dbKey + CONDITION_IN);
        builder.append("(");
        // Commas go between placeholders only, so 3 gives "key IN (?,?,?)" and 0 gives "key IN
        // ()".
        for (int index = 0; index < replaceCounts; index++) {
            builder.append("?");
            if (index < replaceCounts - 1)
                builder.append(",");
        }
        builder.append(")");

        return builder.toString();
    }

    /**
     * 数据库升级，默认为空实现
     */
    protected void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //ignore
    }

    /**
     * The value is handed to SQLiteOpenHelper. A subclass that returns a higher number makes the
     * helper call upgrade with the old and new versions on the next open.
     */
    protected int getDbVersion() {
        return DEFAULT_DB_VERSION;
    }

    /**
     * A null factory makes SQLite use its default cursor class.
     */
    protected SQLiteDatabase.CursorFactory getFactory() {
        return null;
    }

    @Override
    public String whereBuild(String[] dbKeys, String[] conditions) {
        StringBuilder builder = new StringBuilder();
        // A null array or mismatched lengths give an empty string. Keys ["a", "b"] with
        // CONDITION_EQUALS and CONDITION_GREATER_THEN give " a  =  ?  and  b  >  ? ".
        if (dbKeys != null && conditions != null && dbKeys.length == conditions.length) {
            for (int index = 0; index < dbKeys.length; index++) {
                if (index > 0) {
                    builder.append(" and ");
                }

                String clause = String.format(WHERE_CUSTOM_FORMAT, dbKeys[index], conditions[index]);
                builder.append(clause);
            }
        }

        return builder.toString();
    }

    /**
     * 创建Table
     */
    private class DbOpenHelper extends SQLiteOpenHelper {
        private DbOpenHelper(Context context) {
            // This runs inside the outer constructor after mFinalDbName is set, so the file name
            // and the overridable factory and version are already available.
            super(context, mFinalDbName, getFactory(), getDbVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            SDKLog.d(TAG, "数据库创建...");
            // SQLiteOpenHelper calls onCreate only when the database file is new, so a model added
            // to acceptTable later gets no table here; it would have to be created in upgrade.
            createTable(db, mTableNameMapping);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The default upgrade is empty, so raising the version changes nothing unless the
            // subclass overrides it.
            upgrade(db, oldVersion, newVersion);
        }

        /**
         * 创建表
         */
        private void createTable(SQLiteDatabase db, Map<Class<? extends IDatabaseModel>, String> tableNameMapping) {
            if (tableNameMapping != null && !tableNameMapping.isEmpty()) {
                SDKLog.d(TAG, "建表..." + tableNameMapping.size());
                for (Map.Entry<Class<? extends IDatabaseModel>, String> entry : tableNameMapping.entrySet()) {
                    Class<? extends IDatabaseModel> clz = entry.getKey();
                    try {
                        // Each model class needs an accessible no-arg constructor. One that fails
                        // is logged, and the remaining tables are still created.
                        IDatabaseModel table = clz.newInstance();
                        if (table.getColumns() != null) {
                            createTableByModel(db, entry.getValue(), table.getColumns());
                        }
                    } catch (IllegalAccessException | InstantiationException e) {
                        SDKLog.stack(e);
                    }
                }
            }
        }

    }

    /**
     * 返回数据库名称，可返回null，表示使用默认名称
     *
     * @return 名称
     */
    protected abstract String createDBNameWithoutSuffix();

    /**
     * 创建唯一的数据库名称
     */
    private String parseFinalDbName() {
        final StringBuilder builder = new StringBuilder();
        String databaseName = createDBNameWithoutSuffix();
        if (!TextUtils.isEmpty(databaseName)) {
            // Only the text after the last dot is kept, so "com.example.app" becomes "app".
            if (databaseName.lastIndexOf(".") > 0) {
                databaseName = databaseName.substring(databaseName.lastIndexOf(".") + 1);
            }
        } else {
            // An empty or null name falls back to the API key, so key "abc" gives
            // "scope_abc_abc.db".
            databaseName = mApiKey;
        }

        // With name "app" and key "abc", the result is "scope_app_abc.db", one file per key.
        builder.append("scope_")
                .append(databaseName)
                .append("_")
                .append(mApiKey)
                .append(DB_SUFFIX);

        return builder.toString();
    }

    /**
     * 依据 {@link IDatabaseModel#getColumns()} 返回的列名构建表
     *
     * @param db         数据库
     * @param tableName  数据库表名
     * @param columnName db记录的key
     */
    private void createTableByModel(SQLiteDatabase db, String tableName, String[] columnName) {
        if (db != null && columnName != null && columnName.length > 0) {
            // begin transaction
            try {
                // Each table gets its own transaction, so a failing create is rolled back and
                // logged without stopping the other tables.
                db.beginTransaction();
                StringBuilder columnBuilder = new StringBuilder();
                columnBuilder.append("create table ");
                columnBuilder.append(tableName);
                columnBuilder.append("(");
                columnBuilder.append("id"); // 第一个建表的语句
                columnBuilder.append(" integer primary key autoincrement, ");
                // 遍历创建表字段
                for (String column : columnName) {
                    columnBuilder.append(" ");
                    columnBuilder.append(column);
                    // Every column is declared nvarchar, so values are stored under text affinity
                    // whatever the model writes.
                    columnBuilder.append(" nvarchar, ");
                }
                // The trailing comma becomes the closing parenthesis: columns ["name", "ts"] give
                // "create table T(id integer primary key autoincrement,  name nvarchar,  ts
                // nvarchar) ".
                columnBuilder.setCharAt(columnBuilder.lastIndexOf(","), ')');
                db.execSQL(columnBuilder.toString());
                db.setTransactionSuccessful();
            } catch (Throwable throwable) {
                SDKLog.stack(throwable);
            } finally {
                // endTransaction always runs; when setTransactionSuccessful was not reached, the
                // create statement is rolled back.
                db.endTransaction();
            }
        }
    }
}
