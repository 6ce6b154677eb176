/*
 * Row contract: primary key in column "id", queried columns, loading from a Cursor, and export as
 * ContentValues or a map.
 */
package xyz.calretra.common.v2.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Map;

public interface IDatabaseModel {

    String PRIMARY_KEY_COLUM = "id";

    void setPrimaryID(long id);

    long getPrimaryID();

    String[] getColumns();

    void parseFromDb(Cursor cursor);

    ContentValues getContentValuesStruct();

    Map<String, String> getMapStruct();
}
