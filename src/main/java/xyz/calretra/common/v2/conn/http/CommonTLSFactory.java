/*
 * Wraps the platform's default SSL socket factory and passes every call through unchanged, except
 * that each socket it returns first has its enabled protocols narrowed. Cipher suites and
 * certificate checks come from the delegate, so only the protocol choice differs from the default.
 * It can be handed anywhere an SSLSocketFactory is accepted, such as an HTTPS connection.
 */
package xyz.calretra.common.v2.conn.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 使用系统默认证书校验的 TLS SocketFactory，新建的连接只启用 TLSv1.2 及以上
 */
public class CommonTLSFactory extends SSLSocketFactory {

    private final SSLSocketFactory mDelegate;

    public CommonTLSFactory() {
        SSLSocketFactory delegate;
        try {
            // SSLContext.getDefault can throw NoSuchAlgorithmException; the static default factory
            // is the fallback, so the delegate is never left unset.
            delegate = SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        mDelegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered form wraps a socket that is already connected, and it gets the same
        // protocol limit as the others.
        return enableTLS(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(mDelegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLS(Socket socket) {
        // Sockets that are not SSL sockets pass through untouched.
        if (socket instanceof SSLSocket) {
            java.util.List<String> enabled = new java.util.ArrayList<>();
            // Only protocols the socket supports are kept, so on a runtime with TLSv1.2 but not
            // TLSv1.3 the list is just [TLSv1.2].
            for (String protocol : ((SSLSocket) socket).getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    enabled.add(protocol);
                }
            }
            // If neither version is supported, the socket keeps its own default protocols.
            if (!enabled.isEmpty()) {
                ((SSLSocket) socket).setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }
}
