/*
 * Holds an immutable code and message handed to a request's fail callback. Codes -1001 to -1003
 * are local failures; other codes come from the HTTP response status. The IO case is only a bare
 * code, because each failure builds a fresh error carrying that exception's message.
 */
package xyz.calretra.common.v2.conn.http;

import xyz.calretra.common.v2.conn.IHttpRequestError;

/**
 * 网络请求错误：HTTP 状态码或本地错误码加说明
 */
public class NetworkError implements IHttpRequestError {

    /**
     * 本地错误
     */
    public static final class DEFAULT {
        /** 请求方式不支持，无法创建执行器 */
        public static final NetworkError ERROR_METHOD = new NetworkError(-1001, "request method not supported");
        /** 连接或读写失败 */
        public static final int ERROR_IO_CODE = -1002;
        /** 重定向次数过多 */
        public static final NetworkError ERROR_REDIRECT = new NetworkError(-1003, "too many redirects");

        private DEFAULT() {
        }
    }

    private final int mCode;
    private final String mMessage;

    public NetworkError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public int getErrorCode() {
        return mCode;
    }

    @Override
    public String getErrorMessage() {
        return mMessage;
    }
}
