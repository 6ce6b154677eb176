/*
 * Redirect response: getResponseResult returns the target location instead of a body, alongside
 * the status code.
 */
package xyz.calretra.common.v2.conn.http;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;

public class HttpRedirected implements IBaseHttpResponse{

    private final int mCode;

    private final String mLocated;

    public HttpRedirected(int responseCode, String located) {
        this.mCode = responseCode;
        this.mLocated = located;
    }

    @Override
    public int getResponseCode() {
        return mCode;
    }

    @Override
    public String getResponseResult() {
        return mLocated;
    }
}
