/*
 * Turns a batch of rows into one request body, encrypts it through LinkedEncryptManager for this
 * context and API key, and posts it through EventPoster, an IBaseEncryptRequest subclass.
 */
package xyz.calretra.common.v2.analyse.work;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import xyz.calretra.common.v2.analyse.model.impl.HistoryDbModel;
import xyz.calretra.common.v2.conn.IBaseEncryptRequest;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.encrypt.ILinkedEncrypt;
import xyz.calretra.common.v2.encrypt.LinkedEncryptManager;

public final class EventRouter {

    private final Context      mContext;
    private final String       mApiKey;
    private final EventPoster mPoster;


    EventRouter(Context context, String apiKey)
    {
        mContext = context.getApplicationContext();
        mApiKey = apiKey;
        mPoster = new EventPoster(context, mApiKey, false);
    }

    void postEvent(String url,
                   String acceptEncrypt,
                   List<HistoryDbModel> reportModelList,
                   IBaseHttpResponseCallback callback) {
        // The poster is shared across calls, so its encryption pattern is reset from each batch's
        // setting before posting.
        mPoster.setEncryptPatten(acceptEncrypt);
        String postBody = appendListBody(reportModelList);
        // The body is encrypted with the same acceptEncrypt setting given to the poster.
        String encryptBody = LinkedEncryptManager.getInstance()
                .getOrCreateImplement(mContext, mApiKey)
                .encrypt(postBody, acceptEncrypt, ILinkedEncrypt.B64Model.AS_LAST_OR_FIRST, true);
        this.mPoster.requestWithPostMethod(url, encryptBody, callback);
    }

    /**
     * Joins each row's non-empty macro text with commas inside brackets. Example: texts a, empty,
     * b give "[a,b]"; with no text only "[" is built, its length is 1, and "]" is appended to give
     * "[]". Otherwise the trailing comma is overwritten with the closing bracket.
     */
    private String appendListBody(List<HistoryDbModel> reportModelList) {
        StringBuilder strModel = new StringBuilder();
        strModel.append("[");
        for (HistoryDbModel dbModel : reportModelList) {

            String macroStr = dbModel.getMacros();
            if (TextUtils.isEmpty(macroStr)) {
                continue;
            }
            strModel.append(macroStr);
            strModel.append(",");
        }
        if (strModel.length() > 1) {
            strModel.setCharAt(strModel.length() - 1, ']');
        } else {
            strModel.append("]");
        }
        return strModel.toString();
    }

    private static class EventPoster extends IBaseEncryptRequest {

        public EventPoster(Context context, String apiKey, boolean disableSSLVerify) {
            super(context, apiKey, disableSSLVerify);
        }

    }

}
