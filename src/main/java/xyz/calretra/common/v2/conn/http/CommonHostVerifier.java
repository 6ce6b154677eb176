/*
 * Hostname check for HTTPS connections: it rejects a null host or session and otherwise defers to
 * the platform's default HostnameVerifier.
 */
package xyz.calretra.common.v2.conn.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class CommonHostVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
