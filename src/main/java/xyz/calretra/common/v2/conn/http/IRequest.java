/*
 * Read-only view of a request's URL, method, headers, body and redirect flag.
 */
package xyz.calretra.common.v2.conn.http;

public interface IRequest {

    String getRequestURL();

    RequestMethod getRequestMethod();

    CommonHeader getHeader();

    String getRequestBody();

    boolean isAutoRedirected();
}
