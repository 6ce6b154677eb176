/*
 * Describes a failed request as a numeric code plus a readable message.
 */
package xyz.calretra.common.v2.conn;

public interface IHttpRequestError {
    int getErrorCode();

    String getErrorMessage();
}
