/*
 * Turns GET and POST calls into configured request builders and starts them with the stored
 * context and API key. Subclasses hook in by overriding createNewRequest, which both public
 * methods call first. If that method returns null, the call does nothing.
 */
package xyz.calretra.common.v2.conn;

import android.content.Context;

import xyz.calretra.common.v2.conn.http.CommonRequestBuilder;
import xyz.calretra.common.v2.conn.http.RequestMethod;

public class IBaseSimpleRequest implements IBaseHttpRequest {
    protected final Context mContext;
    protected final String mApiKey;
    /**
     * Copied into the auto-redirect flag of each builder this object creates.
     */
    private final boolean mAutoRedirect;

    public IBaseSimpleRequest(Context context, String apiKey, boolean autoRedirect) {
        this.mContext = context;
        this.mApiKey = apiKey;
        mAutoRedirect = autoRedirect;
    }

    @Override
    public void requestWithGetMethod(String requestUrl, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = createNewRequest(RequestMethod.GET, requestUrl, callback);
        if (builder != null) {
            builder.perform(mContext, mApiKey);
        }
    }

    @Override
    public void requestWithPostMethod(String requestUrl, String reqBody, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = createNewRequest(RequestMethod.POST, requestUrl, callback);
        if (builder != null) {
            // Only the POST path sets a body; the GET path never attaches one.
            builder.body(reqBody).perform(mContext, mApiKey);
        }
    }

    /**
     * Only POST and GET set a method and URL here, so any other method leaves the builder without
     * either.
     */
    protected CommonRequestBuilder createNewRequest(RequestMethod method, String requestUrl, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = new CommonRequestBuilder()
                .autoRedirected(mAutoRedirect)
                .concern(callback);
        if (RequestMethod.POST == method) {
            builder.post(requestUrl);
        }
        if (RequestMethod.GET == method) {
            builder.get(requestUrl);
        }
        return builder;
    }
}
