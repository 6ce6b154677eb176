/*
 * Stand-in for the app's servers (no real service can be reached here): one in-process backend
 * for the start command and the tests. It listens on this machine only (-Dbackend.address,
 * default 127.0.0.1), https on 443 and http on 80 (-Dbackend.https.port / -Dbackend.http.port),
 * and also on the other ports the code's URLs name (MORE_HTTPS_PORTS, MORE_HTTP_PORTS),
 * and routes by Host header and path to the endpoints each part registers (server.core,
 * server.app, ...). The app reaches it through settings only: the hosts file
 * (-Djdk.net.hosts.file=build/backend-hosts) and a trust store that trusts its certificate
 * (-Djavax.net.ssl.trustStore=target/backend/truststore.p12, made by the build's `java server.Tls`
 * step, or here at start when missing: then before the first TLS client is made).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInBackend {

    /**
     * Each part's endpoints: a class with `public static void register(StandInBackend)`. A part
     * adds its line here; a listed class not (yet) in the build is left out.
     */
    private static final String[] PARTS = {
            "server.core.CoreApi",
            "server.app.AppShellApi",
            "server.app.HomeApi",
            "server.app.ShellApi",
            "server.app.ShellMoreApi",
            "server.app.ImageApi",
            "server.user.UserApi",
            "server.user.OrderApi",
            "server.social.SocialApi",
            "server.property.PropertyFeeApi",
            "server.dm.TicketApi",
            "server.qdt.QdtApi",
            "server.qdt.QdtMoreApi",
            "server.qdt.QdtInvoiceApi",
            "server.qdt.QdtCardApplyApi",
            "server.bus.BusApi",
            "server.drug.DrugApi",
            "server.tree.TreeApi",
            "server.pay.PayApi",
            "server.citylib.CityLinkApi",
            "server.essc.EsscApi",
            "server.nfc.NfcCardApi",
            "server.nfc.SuctionApi",
            "server.pay.WalletApi",
            "server.sea.SeaApi",
            "server.refuse.RefusePartnerApi",
    };

    /** Ports besides 443 and 80 that the code's URLs name (the transit SDK, refuse partner, POS gateway; H5 container, share assets). */
    private static final int[] MORE_HTTPS_PORTS = {6443, 8080, 8088};
    private static final int[] MORE_HTTP_PORTS = {8000, 10200};

    /** One endpoint: answers a request from the request and what earlier requests stored. */
    public interface Endpoint {
        Call.Reply answer(Call call) throws Exception;
    }

    private static StandInBackend running;

    public final Accounts accounts = new Accounts();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<String> asked = new ArrayList<>();
    private final List<String> sms = new ArrayList<>();

    private StandInBackend() {
    }

    // ---- the one way to start it ----

    /**
     * Starts the backend once per JVM (later calls do nothing). In a Robolectric sandbox the
     * backend still runs once, in the JVM's own class loader, so every test class shares it.
     */
    public static void start() {
        Class<?> home = home();
        if (home != null) {
            invoke(home, "start", new Class<?>[0]);
            return;
        }
        startHere();
    }

    /** Opens a session for this mobile number, as a login would; returns the session token. */
    public static String signIn(String mobile) {
        Class<?> home = home();
        if (home != null) {
            return (String) invoke(home, "signIn", new Class<?>[]{String.class}, mobile);
        }
        return startHere().accounts.signIn(mobile);
    }

    /** How many requests for this path (e.g. "/manageApp/mobileAPI/appEvents/insert") it was asked. */
    public static int requestCount(String path) {
        Class<?> home = home();
        if (home != null) {
            return (Integer) invoke(home, "requestCount", new Class<?>[]{String.class}, path);
        }
        StandInBackend backend = startHere();
        synchronized (backend.asked) {
            int count = 0;
            for (String line : backend.asked) {
                if (line.endsWith(" " + path)) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Sends a text message to a mobile number, as the SMS gateway does (a verification code). */
    public void sms(String mobile, String text) {
        synchronized (sms) {
            sms.add(mobile + " " + text);
        }
    }

    /** The text messages sent since the last call, each "mobile text" (the phone's SMS inbox reads them). */
    @SuppressWarnings("unchecked")
    public static List<String> smsSent() {
        Class<?> home = home();
        if (home != null) {
            return (List<String>) invoke(home, "smsSent", new Class<?>[0]);
        }
        StandInBackend backend = startHere();
        synchronized (backend.sms) {
            List<String> sent = new ArrayList<>(backend.sms);
            backend.sms.clear();
            return sent;
        }
    }

    /** Registers an endpoint for a host (null: any host) and a path. */
    public void route(String host, String path, Endpoint endpoint) {
        routes.put((host == null ? "" : host) + path, endpoint);
    }

    // ---- inside ----

    /** The JVM's own copy of this class when this one was loaded by another loader, else null. */
    private static Class<?> home() {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(StandInBackend.class.getName());
            return own == StandInBackend.class ? null : own;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object invoke(Class<?> home, String name, Class<?>[] types, Object... args) {
        try {
            Method method = home.getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: " + name, e);
        }
    }

    private static synchronized StandInBackend startHere() {
        if (running != null) {
            return running;
        }
        try {
            Tls.ensure();
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", Tls.trustStore().getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
            }
            StandInBackend backend = new StandInBackend();
            for (String part : PARTS) {
                Class<?> api;
                try {
                    api = Class.forName(part);
                } catch (ClassNotFoundException notBuilt) {
                    continue;
                }
                api.getMethod("register", StandInBackend.class).invoke(null, backend);
            }
            InetAddress address = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
            ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "stand-in-backend");
                thread.setDaemon(true);
                return thread;
            });
            // Another test JVM on this machine (a parallel test run) may hold the ports: wait for it to end.
            HttpsServer https = null;
            HttpServer http = null;
            for (long giveUp = System.currentTimeMillis() + 300_000; http == null; ) {
                try {
                    if (https == null) {
                        https = HttpsServer.create(
                                new InetSocketAddress(address, Integer.getInteger("backend.https.port", 443)), 0);
                    }
                    http = HttpServer.create(
                            new InetSocketAddress(address, Integer.getInteger("backend.http.port", 80)), 0);
                } catch (BindException busy) {
                    if (System.currentTimeMillis() > giveUp) {
                        throw busy;
                    }
                    Thread.sleep(500);
                }
            }
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
            https.createContext("/", backend.handler());
            https.setExecutor(executor);
            http.createContext("/", backend.handler());
            http.setExecutor(executor);
            // The servers' dispatcher threads take the daemon flag of the thread that starts them.
            HttpsServer httpsServer = https;
            HttpServer httpServer = http;
            List<HttpServer> more = new ArrayList<>();
            for (int port : MORE_HTTPS_PORTS) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(address, port), 0);
                server.setHttpsConfigurator(https.getHttpsConfigurator());
                more.add(server);
            }
            for (int port : MORE_HTTP_PORTS) {
                more.add(HttpServer.create(new InetSocketAddress(address, port), 0));
            }
            for (HttpServer server : more) {
                server.createContext("/", backend.handler());
                server.setExecutor(executor);
            }
            Thread starter = new Thread(() -> {
                httpsServer.start();
                httpServer.start();
                more.forEach(HttpServer::start);
            }, "stand-in-backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            running = backend;
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    private HttpHandler handler() {
        return exchange -> {
            try {
                Call call = read(exchange);
                synchronized (asked) {
                    asked.add(call.method + " " + call.host + " " + call.path);
                }
                Endpoint endpoint = routes.get(call.host + call.path);
                if (endpoint == null) {
                    endpoint = routes.get(call.path);
                }
                Call.Reply reply;
                if (endpoint == null) {
                    reply = new Call.Reply(404, "{\"code\":404,\"status\":404,\"message\":\"no such endpoint: "
                            + call.path.replace("\"", "") + "\"}");
                } else {
                    reply = endpoint.answer(call);
                }
                send(exchange, reply);
            } catch (Exception e) {
                send(exchange, new Call.Reply(500, "{\"code\":500,\"status\":500,\"message\":\"stand-in backend: "
                        + String.valueOf(e).replace("\"", "'").replace("\\", "/") + "\"}"));
            }
        };
    }

    private static Call read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        String rawPath = exchange.getRequestURI().getRawPath();
        // OkHttp keeps a trailing escaped white space (e.g. "%0A") that the real server ignores.
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        return new Call(exchange.getRequestMethod(), host, path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), new String(body, StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, Call.Reply reply) throws IOException {
        byte[] bytes = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
