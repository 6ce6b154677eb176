/*
 * Opens and configures an HttpURLConnection from an IRequest. HTTPS connections get a shared TLS
 * socket factory and hostname verifier. Every connection gets fixed connect and read timeouts and
 * has each header added as a request property. The connection is returned for the caller to write
 * to and read from.
 */
package xyz.calretra.common.v2.conn.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ConnectionFactory {

    /**
     * In milliseconds: 10 * 1000 gives ten seconds.
     */
    private static final int REQ_READ_TIMEOUT = 10 * 1000;

    private static final int REQ_CONNECTED_TIMEOUT = 10 * 1000;

    private ConnectionFactory() {
    }

    public static HttpURLConnection createNewConnection(IRequest request) throws IOException {

        HttpURLConnection conn = (HttpURLConnection) new URL(request.getRequestURL()).openConnection();
        if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(SSLHolder.SSL_SOCKET_FACTORY);
            ((HttpsURLConnection) conn).setHostnameVerifier(SSLHolder.HOSTNAME_VERIFIER);
        }
        conn.setConnectTimeout(REQ_CONNECTED_TIMEOUT);
        conn.setReadTimeout(REQ_READ_TIMEOUT);
        RequestMethod method = request.getRequestMethod();
        String methodName = method.getMethodName();
        // DOWNLOAD is not an HTTP verb, so it is sent as GET; setRequestMethod would throw
        // ProtocolException for the unknown name.
        if (methodName.equalsIgnoreCase(RequestMethod.DOWNLOAD.getMethodName())) {
            methodName = RequestMethod.GET.getMethodName();
        }
        conn.setRequestMethod(methodName);
        // The connection itself never follows redirects, whatever the request's auto-redirect flag
        // says.
        conn.setInstanceFollowRedirects(false);
        CommonHeader requestHeader = request.getHeader();

        if (!requestHeader.isEmpty()) {
            for (Map.Entry<String, String> entry : requestHeader.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }

    return conn;
    }

    /**
     * The factory and verifier are created on first use of this holder, and class initialization
     * creates them exactly once.
     */
    private static class SSLHolder {
        static final SSLSocketFactory SSL_SOCKET_FACTORY = new CommonTLSFactory();

        static final HostnameVerifier HOSTNAME_VERIFIER = new CommonHostVerifier();
    }

}
