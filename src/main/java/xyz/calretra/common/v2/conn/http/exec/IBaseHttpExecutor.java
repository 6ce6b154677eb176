/*
 * Performs one request synchronously on whatever thread runs this Runnable, then reports through
 * the callback at most once. Each loop pass opens a fresh connection from ConnectionFactory,
 * writes the body and reads the status. A redirect replaces the request with a RedirectRequest and
 * loops again. A final status goes either to the subclass's readResponse or to the fail path. The
 * finally block disconnects the last connection whatever the outcome.
 */
package xyz.calretra.common.v2.conn.http.exec;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.CommonHeader;
import xyz.calretra.common.v2.conn.http.ConnectionFactory;
import xyz.calretra.common.v2.conn.http.HttpRedirected;
import xyz.calretra.common.v2.conn.http.IRequest;
import xyz.calretra.common.v2.conn.http.NetworkError;
import xyz.calretra.common.v2.conn.http.RequestMethod;
import xyz.calretra.common.v2.log.SDKLog;

/**
 * 执行一次 HTTP 请求：写入请求体，按需跟随重定向（最多 5 次），再交给子类读取响应。
 * 2xx 走 successCallback；不自动跟随时 3xx 以 {@link HttpRedirected}（Location）成功返回；其余走 failCallback。
 */
public abstract class IBaseHttpExecutor implements Runnable {

    private static final int MAX_REDIRECTS = 5;

    protected final IRequest mRequest;
    private final IBaseHttpResponseCallback mCallback;

    IBaseHttpExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        mRequest = request;
        mCallback = callback;
    }

    @Override
    public void run() {
        IRequest request = mRequest;
        HttpURLConnection conn = null;
        try {
            // i counts redirects already followed. Passes 0 to 4 may follow one, so with a limit
            // of 5 the sixth 3xx response (i == 5) fails with ERROR_REDIRECT.
            for (int i = 0; ; i++) {
                conn = ConnectionFactory.createNewConnection(request);
                writeBody(conn, request);
                int code = conn.getResponseCode();
                if (code >= 300 && code < 400) {
                    String location = conn.getHeaderField("Location");
                    // With auto-redirect off, or a 3xx response lacking Location, the redirect
                    // itself becomes the success result, so the caller can act on its status and
                    // target.
                    if (!request.isAutoRedirected() || location == null) {
                        callbackSuccess(new HttpRedirected(code, location));
                        return;
                    }
                    if (i >= MAX_REDIRECTS) {
                        callbackFail(NetworkError.DEFAULT.ERROR_REDIRECT);
                        return;
                    }
                    // The old connection is closed before the next one opens, because the finally
                    // block only sees the latest one.
                    conn.disconnect();
                    // Location is resolved against the connection's current URL, so a relative
                    // value such as "/next" keeps the same scheme and host.
                    request = new RedirectRequest(request, new java.net.URL(conn.getURL(), location).toString());
                    continue;
                }
                if (code >= 200 && code < 300) {
                    callbackSuccess(readResponse(conn, code));
                } else {
                    // Any status outside 2xx and 3xx, such as 404 or 500, fails with that status
                    // and the server's reason phrase.
                    callbackFail(new NetworkError(code, conn.getResponseMessage()));
                }
                return;
            }
        } catch (IOException e) {
            // Connect, write and read failures, including IOExceptions thrown by readResponse, all
            // become ERROR_IO_CODE with the exception's message.
            SDKLog.stack(e);
            callbackFail(new NetworkError(NetworkError.DEFAULT.ERROR_IO_CODE, e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 读取成功（2xx）的响应
     */
    protected abstract IBaseHttpResponse readResponse(HttpURLConnection conn, int code) throws IOException;

    private void writeBody(HttpURLConnection conn, IRequest request) throws IOException {
        String body = request.getRequestBody();
        // Only a POST with a non-null body writes anything; every other request, redirected ones
        // included, goes out without a body.
        if (request.getRequestMethod() == RequestMethod.POST && body != null) {
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
    }

    private void callbackSuccess(IBaseHttpResponse response) {
        // With a null callback the request still runs, but its outcome is dropped.
        if (mCallback != null) {
            mCallback.successCallback(response);
        }
    }

    private void callbackFail(NetworkError error) {
        if (mCallback != null) {
            mCallback.failCallback(error);
        }
    }

    /**
     * 重定向后的请求：新地址，其余沿用原请求（303 或 GET 以外的跳转不再带请求体）
     */
    private static class RedirectRequest implements IRequest {
        private final IRequest mSource;
        private final String mUrl;

        RedirectRequest(IRequest source, String url) {
            mSource = source;
            mUrl = url;
        }

        @Override
        public String getRequestURL() {
            return mUrl;
        }

        @Override
        public RequestMethod getRequestMethod() {
            // A POST becomes GET after any 3xx code; every other method is kept unchanged.
            return mSource.getRequestMethod() == RequestMethod.POST ? RequestMethod.GET : mSource.getRequestMethod();
        }

        @Override
        public CommonHeader getHeader() {
            return mSource.getHeader();
        }

        @Override
        public String getRequestBody() {
            return null;
        }

        @Override
        public boolean isAutoRedirected() {
            // Always true, since a RedirectRequest is only built when the original request allowed
            // following redirects.
            return true;
        }
    }
}
