/*
 * Reads a 2xx response body fully into memory for the base executor and returns it with the status
 * code as a UTF-8 string.
 */
package xyz.calretra.common.v2.conn.http.exec;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.HttpResponse;
import xyz.calretra.common.v2.conn.http.IRequest;

/**
 * GET / POST：响应体按 UTF-8 读成字符串
 */
class HttpExecutor extends IBaseHttpExecutor {

    HttpExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    @Override
    protected IBaseHttpResponse readResponse(HttpURLConnection conn, int code) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.InputStream in = conn.getInputStream();
        byte[] buf = new byte[4096];
        int n;
        // Each pass writes only the n bytes read, since the last read usually fills only part of
        // the buffer.
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        // Decoding once after collecting all bytes keeps a multi-byte character split across reads
        // intact.
        return new HttpResponse(code, new String(bos.toByteArray(), StandardCharsets.UTF_8));
    }
}
