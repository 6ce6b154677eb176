/*
 * GET and POST requests that report their outcome through a callback instead of a return value.
 */
package xyz.calretra.common.v2.conn;

public interface IBaseHttpRequest {

    void requestWithGetMethod(String requestUrl, IBaseHttpResponseCallback callback);

    void requestWithPostMethod(String requestUrl, String reqBody, IBaseHttpResponseCallback callback);
}
