/*
 * One stored analytics row: the upload URL, the expanded macro text that forms the posted payload
 * item, the store time, the API key and the encryption setting, with column names exposed for
 * queries.
 */
package xyz.calretra.common.v2.analyse.model.impl;

import xyz.calretra.common.v2.model.annotation.DataBaseNode;
import xyz.calretra.common.v2.persistent.db.IBaseDatabaseModel;
import xyz.calretra.common.v2.tool.str.StringUtil;

public class HistoryDbModel extends IBaseDatabaseModel {
    /**
     * Column names shared by the annotations below and by queries elsewhere, such as the
     * store-time ordering and the expiry delete.
     */
    public static final String COLUMN_REPORT_URL   = "reportUrl";
    public static final String COLUMN_MACROS       = "macros";
    public static final String COLUMN_STORE_TIME   = "storeTime";
    public static final String COLUMN_API_KEY      = "apiKey";
    public static final String COLUMN_ACCEPT_ENCRYPT = "acceptEncrypt";

    @DataBaseNode(column = COLUMN_REPORT_URL)
    private String url    = "";

    @DataBaseNode(column = COLUMN_MACROS)
    private String macros = "";

    @DataBaseNode(column = COLUMN_STORE_TIME)
    private String storeTime = "";

    @DataBaseNode(column = COLUMN_API_KEY)
    private String apiKey = "";

    /**
     * Unlike the other fields, this starts null rather than empty.
     */
    @DataBaseNode(column = COLUMN_ACCEPT_ENCRYPT)
    private String encrypt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMacros() {
        return macros;
    }

    public void setMacros(String macros) {
        this.macros = macros;
    }

    /**
     * Stored as text: setStoreTime(1500) keeps "1500", which this parses back to 1500.
     */
    public long getStoreTime() {
        return StringUtil.parseLong(storeTime);
    }

    public void setStoreTime(long storeTime) {
        this.storeTime = "" + storeTime;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
