/*
 * Receives a request's outcome: an error on failure, a response on success.
 */
package xyz.calretra.common.v2.conn;

public interface IBaseHttpResponseCallback {
    void failCallback(IHttpRequestError error);

    void successCallback(IBaseHttpResponse response);
}
