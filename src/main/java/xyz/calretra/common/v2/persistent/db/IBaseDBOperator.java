/*
 * Declares database operations over IDatabaseModel types: insertion, several query overloads
 * ranging from full clause sets down to a bare selection, updates and deletes by primary key or by
 * a single column condition, row counting, and raw SQL execution. Callers name the table through
 * the model class and pass where clauses with separate argument arrays. Order and limit arguments
 * pair with the order-by helpers and QUERY_NO_LIMIT declared here.
 */
package xyz.calretra.common.v2.persistent.db;

import java.util.List;

import xyz.calretra.common.v2.model.IDatabaseModel;

public interface IBaseDBOperator {

    /**
     * Sort direction keywords, in the same form as SQL's ASC and DESC.
     */
    String ORDER_BY_ASC = "asc";
    String ORDER_BY_DESC = "desc";

    long insert(IDatabaseModel dbModel);

    /**
     * 自定义where字句查询
     * @param dbModelClass 数据库模型Class
     * @param columns 查询的内容 null 代表全部；前提在对应数据库模型中复写 getColumns方法（该方法的Rs指定了查询的内容）
     * @param selection 查询的where字句
     * @param selectionArgs where字句的自适应内容
     * @param orderBy 内容排序
     * @param limit 显示内容限制
     * @param <E> 数据库模型
     * @return 查询结果
     */
    <E extends IDatabaseModel> List<E> query(Class<E> dbModelClass, String[] columns,
                                             String selection, String[] selectionArgs,
                                             String groupBy, String having,
                                             String orderBy, int limit);

    /**
     * Limit argument meaning no row cap; being negative, it cannot match a real row count.
     */
    int QUERY_NO_LIMIT = -1;

    /**
     * 自定义where字句查询
     * @param dbModelClass 数据库模型Class
     * @param selection 查询的where字句
     * @param selectionArgs where字句的自适应内容
     * @param orderBy 内容排序
     * @param limit 显示内容限制
     * @param <E> 数据库模型
     * @return 查询结果
     */
    <E extends IDatabaseModel> List<E> query(Class<E> dbModelClass, String selection, String[] selectionArgs, String orderBy, int limit);

    <E extends IDatabaseModel> List<E> query(Class<E> dbModelClass, String[] columns,
                                             String selection, String[] selectionArgs,
                                             String orderBy, int limit);

    <E extends IDatabaseModel> List<E> query(Class<E> dbModelClass, String selection);

    int update(IDatabaseModel dbModel, String whereClause, String[] whereArgs);

    int updateByPrimaryKey(IDatabaseModel dbModel, long primaryKey);

    /**
     * Unlike update, takes one where column with its condition value and limits the write to the
     * listed updateColumns.
     */
    int updateSignalCondition(IDatabaseModel dbModel, String whereColumn, String whereCondition, String[] updateColumns);

    int deleteByPrimaryKey(Class<? extends IDatabaseModel> databaseModelClass, long primaryKey);

    int delete(Class<? extends IDatabaseModel> databaseModelClass, String whereClause, String[] whereArgs);

    int deleteLessThenWhere(Class<? extends IDatabaseModel> databaseModelClass, String whereColumn, String condition);

    int deleteGreaterThenWhere(Class<? extends IDatabaseModel> databaseModelClass, String whereColumn, String condition);

    int deleteEqualWhere(Class<? extends IDatabaseModel> databaseModelClass, String whereColumn, String condition);

    /**
     * 删除主键在 idArrays 中的记录
     */
    int deleteInPrimaryKey(Class<? extends IDatabaseModel> databaseModelClass, long[] idArrays);

    int deleteBetweenPrimaryKey(Class<? extends IDatabaseModel> databaseModelClass, long[] idArrays);

    <E extends IDatabaseModel> int queryNumEntries(Class<E> dbModelClass);

    String getOrderByAsc(String column);

    String getOrderByDesc(String column);


    String whereBuild(String[] columns, String[] args);

    <E extends IDatabaseModel>long[] queryPrimerByDeleteCount(Class<E> dbModelClass, int maxCount);

    /**
     * Runs raw SQL text; the overload below takes a model class and a where fragment, such as one
     * from whereBuild.
     */
    boolean execSQL(String SQL);

    boolean execSQL(Class<? extends IDatabaseModel> databaseModelClass, String whereBuild);
}
