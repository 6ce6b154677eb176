/*
 * Stand-in for the app's servers (no real service can be reached here): the TLS side of the
 * stand-in backend. Makes a self-signed certificate with keytool (one SAN per host of the hosts
 * file), a key store for the server and a trust store that trusts only that certificate. Nothing
 * is committed: both files are made at start (or by `java server.Tls`) under target/backend/.
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Tls {

    static final String PASSWORD = "changeit";
    static final String ALIAS = "backend";

    private Tls() {
    }

    /** Folder of the key store and trust store: -Dbackend.tls.dir, else target/backend. */
    static File dir() {
        return new File(System.getProperty("backend.tls.dir", "target/backend"));
    }

    static File keyStore() {
        return new File(dir(), "server.p12");
    }

    static File trustStore() {
        String set = System.getProperty("javax.net.ssl.trustStore");
        return set != null ? new File(set) : new File(dir(), "truststore.p12");
    }

    /** Host names of the hosts file (-Djdk.net.hosts.file, else build/backend-hosts). */
    static Set<String> hosts() throws IOException {
        File file = new File(System.getProperty("jdk.net.hosts.file", "build/backend-hosts"));
        Set<String> hosts = new LinkedHashSet<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                hosts.add(parts[i]);
            }
        }
        return hosts;
    }

    /** Makes the key store and the trust store unless both exist. */
    static synchronized void ensure() throws IOException, InterruptedException {
        File keys = keyStore();
        File trust = trustStore();
        if (keys.isFile() && trust.isFile()) {
            return;
        }
        keys.getAbsoluteFile().getParentFile().mkdirs();
        trust.getAbsoluteFile().getParentFile().mkdirs();
        keys.delete();
        trust.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : hosts()) {
            san.append(",dns:").append(host);
        }
        File cert = new File(keys.getAbsoluteFile().getParentFile(), "backend.cer");
        keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stand-in backend", "-ext", san.toString(),
                "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", ALIAS, "-keystore", keys.getPath(),
                "-storepass", PASSWORD, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", ALIAS, "-file", cert.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String arg : args) {
            command.add(arg);
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** The server side: an SSLContext holding the stand-in's key. */
    static SSLContext serverContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(keyStore())) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        factory.init(store, PASSWORD.toCharArray());
        // A sandbox (Robolectric) puts Conscrypt first among the JVM's providers, and the JDK's own
        // TLS engine then fails mid-handshake (it mixes in Conscrypt's EC classes). So the server
        // uses a Conscrypt of its own when the class path has one (the tests and the start command
        // have it through Robolectric), which takes no crypto from the provider list.
        Provider conscrypt = ownConscrypt();
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt)
                : SSLContext.getInstance("TLS", "SunJSSE");
        context.init(factory.getKeyManagers(), null, null);
        context.createSSLEngine().getSupportedCipherSuites();
        return context;
    }

    private static Provider ownConscrypt() {
        try {
            return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /**
     * `java server.Tls`: makes both stores now (for a build step), and beside them one hosts file
     * per loopback address a backend may listen on (hosts-N maps every host to 127.0.S.N, S from
     * -Dbackend.subnet): one per parallel test fork, and hosts-99 for the start command.
     */
    public static void main(String[] args) throws Exception {
        keyStore().delete(); // made anew, so that its certificate names every host of the hosts file
        ensure();
        String subnet = System.getProperty("backend.subnet", "0");
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "build/backend-hosts"));
        String lines = new String(Files.readAllBytes(hosts.toPath()), StandardCharsets.UTF_8);
        for (int n = 1; n <= 99; n++) {
            Files.write(new File(dir(), "hosts-" + n).toPath(),
                    lines.replace("127.0.0.1", "127.0." + subnet + "." + n).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("key store " + keyStore() + ", trust store " + trustStore());
    }
}
