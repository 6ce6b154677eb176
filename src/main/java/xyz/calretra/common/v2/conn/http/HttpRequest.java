/*
 * Holds one request's settings in final fields, read through IRequest.
 */
package xyz.calretra.common.v2.conn.http;

public class HttpRequest implements IRequest{
    private final String mRequestUrl;
    private final RequestMethod mMethod;
    private final String mRequestBody;
    private final CommonHeader mHeader;
    private final boolean isAutoRedirected;

    /**
     * The header map is the builder's own instance, not a copy, so headers appended to the builder
     * later are visible here too. Package-private, so only this package creates requests.
     */
    HttpRequest(String requestUrl, RequestMethod requestMethod, String reqBody, CommonHeader header, boolean autoRedirected) {
        mRequestUrl = requestUrl;
        mMethod = requestMethod;
        mRequestBody = reqBody;
        mHeader = header;
        this.isAutoRedirected = autoRedirected;
    }

    @Override
    public String getRequestURL() {
        return mRequestUrl;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return mMethod;
    }

    @Override
    public CommonHeader getHeader() {
        return mHeader;
    }

    @Override
    public String getRequestBody() {
        return mRequestBody;
    }

    @Override
    public boolean isAutoRedirected() {
        return isAutoRedirected;
    }
}
