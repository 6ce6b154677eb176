/*
 * Extends the simple request so every builder it creates also carries an Accept-Encrypt header.
 * The header value starts as a fixed pattern string and can be replaced before requests are made.
 * GET and POST dispatch are inherited unchanged.
 */
package xyz.calretra.common.v2.conn;

import android.content.Context;

import xyz.calretra.common.v2.conn.http.CommonHeader;
import xyz.calretra.common.v2.conn.http.CommonRequestBuilder;
import xyz.calretra.common.v2.conn.http.RequestMethod;

public class IBaseEncryptRequest extends IBaseSimpleRequest{

    /**
     * Sent as the Accept-Encrypt value and read each time a builder is created, so builders
     * created before a change keep the old value.
     */
    private String mEncryptPatten = "101,1001";
    public IBaseEncryptRequest(Context context, String apiKey, boolean autoRedirect) {
        super(context, apiKey, autoRedirect);
    }

    public void setEncryptPatten(String encryptPatten) {
        mEncryptPatten = encryptPatten;
    }

    @Override
    protected CommonRequestBuilder createNewRequest(RequestMethod method, String requestUrl, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = super.createNewRequest(method, requestUrl, callback);
        if (builder != null) {
            builder.appendHeader(CommonHeader.HEADER_KEY_ACCEPT_ENCRYPT, mEncryptPatten);
            return builder;
        } else {
            return super.createNewRequest(method, requestUrl, callback);
        }
    }
}
