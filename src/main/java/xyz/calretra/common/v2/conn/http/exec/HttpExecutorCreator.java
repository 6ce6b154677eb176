/*
 * Picks the executor class from the request's method.
 */
package xyz.calretra.common.v2.conn.http.exec;

import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.IRequest;
import xyz.calretra.common.v2.conn.http.RequestMethod;

/**
 * 按请求方式创建执行器：DOWNLOAD 写文件，GET / POST 读字符串；没有请求方式返回 null
 */
public class HttpExecutorCreator {

    public static IBaseHttpExecutor createHttpExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        // A null request or method yields null, so callers must check the result before running
        // it.
        if (request == null || request.getRequestMethod() == null) {
            return null;
        }
        if (request.getRequestMethod() == RequestMethod.DOWNLOAD) {
            return new LocalIOExecutor(request, callback);
        }
        // Every method other than DOWNLOAD, including GET and POST, gets the string-reading
        // executor.
        return new HttpExecutor(request, callback);
    }
}
