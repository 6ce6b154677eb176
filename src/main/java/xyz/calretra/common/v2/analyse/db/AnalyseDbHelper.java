/*
 * Database helper for the analytics log: it registers a single table, for the history row model,
 * and names the database "Logger"; everything else is inherited from IBaseDbHelper.
 */
package xyz.calretra.common.v2.analyse.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import xyz.calretra.common.v2.analyse.model.impl.HistoryDbModel;
import xyz.calretra.common.v2.model.IDatabaseModel;
import xyz.calretra.common.v2.persistent.db.IBaseDbHelper;

public class AnalyseDbHelper extends IBaseDbHelper {

    public AnalyseDbHelper(Context upContext, String apiKey) {
        super(upContext, apiKey);
    }

    /**
     * Tables for this database; a new row model must be added here.
     */
    @Override
    protected List<Class<? extends IDatabaseModel>> acceptTable() {
        List<Class<? extends IDatabaseModel>> tables = new ArrayList<>();
        tables.add(HistoryDbModel.class);
        return tables;
    }

    @Override
    protected String createDBNameWithoutSuffix() {
        return "Logger";
    }
}
