/*
 * Minimal response view: a numeric status code plus a result string.
 */
package xyz.calretra.common.v2.conn;

public interface IBaseHttpResponse {
    int getResponseCode();

    String getResponseResult();
}
