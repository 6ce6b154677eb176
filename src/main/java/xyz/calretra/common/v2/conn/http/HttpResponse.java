/*
 * Plain IBaseHttpResponse holding a status code and result string, both fixed at construction.
 */
package xyz.calretra.common.v2.conn.http;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;

public class HttpResponse implements IBaseHttpResponse {

    private final int mCode;
    private final String mResult;

    public HttpResponse(int code, String result) {
        mCode = code;
        mResult = result;
    }

    @Override
    public int getResponseCode() {
        return mCode;
    }

    @Override
    public String getResponseResult() {
        return mResult;
    }

}
