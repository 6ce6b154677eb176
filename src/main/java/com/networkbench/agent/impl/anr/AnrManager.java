/*
 * Stores ANR records and uploads them, either while the app is still running or on a later launch.
 * recordAnr encodes a captured AnrInfo into the SharedPrefsAnrStore under the info's key and also
 * keeps its q.a form in anrData, which reportAnr hands to a CrashReportTask, so recordAnr must run
 * first. reportAnr and sendPendingAnrs pick between two upload paths: when
 * HarvestConnection.isSoDisable() is true, an AnrReportTask posts JSON itself and removes the
 * record on success; otherwise a CrashReportTask receives the store. setContext must be called
 * before the first getInstance, because the store captures appContext when the singleton is built.
 */
package com.networkbench.agent.impl.anr;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.networkbench.agent.proto.SessionProto;
import com.networkbench.agent.proto.model.request.ServerRequest;
import com.networkbench.agent.proto.model.trace.CrashReport;
import com.networkbench.agent.proto.model.trace.CrashTrace;
import com.networkbench.agent.proto.model.trace.StackFrame;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.CrashReportTask;
import com.networkbench.agent.impl.crash.ReportStatus;
import com.networkbench.agent.impl.crash.AnrListener;
import com.networkbench.agent.impl.crash.AnrStore;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.AgentLogManager;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.DataUtil;
import com.networkbench.agent.impl.util.HttpUtil;
import com.networkbench.agent.impl.util.NetworkUtil;
import com.networkbench.agent.impl.util.StreamUtil;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the AnrListener whose onUncaughtException starts an immediate upload of the current
 * AnrInfo.
 */
public class AnrManager implements AnrListener {
    private static AnrManager instance;
    private static final AgentLog logger = AgentLogManager.getAgentLog();

    /**
     * Null switches reporting off, since sendPendingAnrs returns at once when it is null; it must
     * be set through setContext before getInstance, because the anrStore initializer reads it.
     */
    public static android.content.Context appContext;
    /**
     * Chooses the client in createHttpClient: true builds a DefaultHttpClient with the 3-second
     * timeouts set there, and false uses HttpUtil.createHttpClient().
     */
    public static boolean useDefaultHttpClient = true;

    /**
     * Filled from HttpUtil.reportHost at the start of each AnrReportTask run and read by
     * prepareRequest to build the upload URL.
     */
    private String reportUrl = null;
    /**
     * Set by recordAnr and passed to CrashReportTask by reportAnr, so it holds the most recently
     * recorded ANR.
     */
    private q.a anrData;

    /**
     * Shared by all instances; sendPendingAnrs sets it to true and does not set it back.
     */
    private final static AtomicBoolean reporting = new AtomicBoolean(false);
    /**
     * Has one worker thread, so the pending reports queued by sendPendingAnrs go out one after
     * another in queue order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Built with whatever appContext holds at the moment the singleton is created.
     */
    private AnrStore anrStore = new SharedPrefsAnrStore(appContext);

    /**
     * Return values of getApnType, which only ever produces CMWAP or CTWAP.
     */
    public enum NetworkType {
        CMWAP, CMNET, Unknow, CTWAP, CTNET, _3GNET, _3GWAP
    }

    private AnrManager() {
    }

    /**
     * Creates the singleton on first call; onUncaughtException reads the static field directly, so
     * this must have run before that callback fires.
     */
    public static AnrManager getInstance() {
        if (instance == null) {
            instance = new AnrManager();
        }
        return instance;
    }

    /**
     * Uploads stored ANR records left from earlier runs. Each gate returns quietly: no context,
     * ANR disabled, no network, or another call already past the reporting flag. Every throwable
     * is swallowed.
     */
    public void sendPendingAnrs() {
        try {
            if (appContext == null) {
                logger.info("user close anr report ");
                return;
            }
            if (!com.networkbench.agent.impl.harvest.Harvest.isAnr_enabled()) {
                return;
            }

            // Clearing happens before the network check, so it takes effect even when offline.
            if (AgentConfig.getInstance().shouldClearCache()) {
                anrStore.clearAll();
            }

            if (!NetworkUtil.isNetworkAvailable(appContext)) {
                return;
            }

            // Only the caller that flips the flag from false to true carries on.
            if (!reporting.compareAndSet(false, true)) {
                return;
            }

            Map<String, ?> map = anrStore.getAllEntries();
            if (null == map) {
                return;
            }

            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Stops the whole scan, not just this entry, at the first key already marked sent
                // in this process.
                if (ReportStatus.isSent(entry.getKey())) {
                    break;
                }
                String value = (String) entry.getValue();
                if (value == null) {
                    continue;
                }

                // Gives null, or a builder without exactly one trace, when the record cannot be
                // read; such entries are skipped and stay unmarked.
                CrashReport.Builder ar = parseAnrRecord(value);

                if (ar != null && ar.getTraceCount() == 1) {
                    Runnable runnable;
                    if (HarvestConnection.isSoDisable()) {
                        try {
                            // Rebuilds the JSON body from the saved trace file path; if anything
                            // here throws, value keeps the stored encoded string.
                            SharedPreferences sharedPreferences = DataUtil.getPreferences(appContext, AgentConfig.getPrefsName(appContext.getPackageName()));
                            String tracePath = sharedPreferences.getString("tracePath", "");
                            String trace = DataUtil.readFile(tracePath);

                            value = AnrInfo.fromTrace(ar.getTrace(0), trace).toString();
                        } catch (Exception e) {

                        }
                        runnable = new AnrReportTask(value);
                    } else {
                        // The store key passed here is the trace time as text, e.g. a trace time
                        // of 12345 gives "12345".
                        runnable = new CrashReportTask(ar, anrStore, "" + ar.getTrace(0).getTime(), 6, "");
                    }

                    executor.execute(runnable);

                    // Marked as soon as the task is queued, before it has run, so this loop does
                    // not retry a failed upload in the same process.
                    ReportStatus.markSent(entry.getKey());
                }
            }
            // Tasks already queued still run after shutdown, but this executor accepts no new
            // ones.
            executor.shutdown();
        } catch (Throwable t) {

        }
    }

    /**
     * Decodes one stored value into a report builder. The encoded protobuf form is tried first and
     * accepted only with exactly one trace; anything that throws falls back to the JSON array
     * layout.
     */
    private CrashReport.Builder parseAnrRecord(String val) {
        CrashReport.Builder ar = null;
        try {
            ar = CrashReport.parseFrom(DataUtil.decode(val)).toBuilder();
            if (ar.getTraceCount() != 1) {
                return null;
            }
            return ar;
        } catch (Exception e) {
            // Older records were stored as a JSON array
            try {
                ar = CrashReport.newBuilder();
                CrashTrace.Builder crashCauseTrace = CrashTrace.newBuilder();
                // Layout by index: 0 time, 1 thread id, 2 type, 3 message, 4 reason, 5 thread
                // name, 6 frames as [line, class, method] arrays, 7 activity, 8 log, 9 thread
                // stacks, 10 session, 11 server request, 12 user data, 13 extra.
                JSONArray jar = new JSONArray(val);
                crashCauseTrace.setTime(jar.getLong(0));
                crashCauseTrace.setThreadId(jar.getLong(1));
                crashCauseTrace.setType(jar.getInt(2));
                crashCauseTrace.setMessage(jar.getString(3));
                crashCauseTrace.setReason(jar.getString(4));
                crashCauseTrace.setThreadName(jar.getString(5));
                JSONArray cause = jar.getJSONArray(6);
                for (int i = 0; i < cause.length(); i++) {
                    JSONArray ccc = cause.getJSONArray(i);
                    StackFrame.Builder anrcc = StackFrame.newBuilder();
                    anrcc.setLineNumber(ccc.getLong(0));
                    anrcc.setClassName(ccc.getString(1));
                    anrcc.setMethodName(ccc.getString(2));
                    crashCauseTrace.addFrame(anrcc);
                }


                crashCauseTrace.setActivity(jar.getString(7));
                crashCauseTrace.setLog(jar.getString(8));
                crashCauseTrace.setThreadStacks(jar.getString(9));

                JSONArray session = jar.getJSONArray(10);
                SessionProto.SessionInfo.Builder st = SessionProto.SessionInfo.newBuilder();

                // An empty session array leaves the SessionInfo builder empty; a non-empty one
                // must hold name, count, type and label in that order.
                if (session.length() > 0) {
                    st.setName(session.getString(0));
                    st.setCount(session.getInt(1));
                    st.setType(session.getString(2));
                    st.setLabel(session.getString(3));
                }

                crashCauseTrace.setSessionInfo(st);

                ServerRequest.Builder crashInfo = ServerRequest.newBuilder();
                JSONArray crash = jar.getJSONArray(11);
                // Same rule for the request: an empty array sets no fields, otherwise it holds
                // url, method, response body and request body in that order.
                if (crash.length() > 0) {
                    crashInfo.setUrl(crash.getString(0));
                    crashInfo.setMethod(crash.getString(1));
                    crashInfo.setResponseBody(crash.getString(2));
                    crashInfo.setRequestBody(crash.getString(3));
                }

                crashCauseTrace.setServerRequest(crashInfo);

                crashCauseTrace.setUserData(jar.getString(12));
                crashCauseTrace.setExtra(jar.getString(13));


                // The trace is added only after every field has been read, so a JSON failure
                // leaves ar as an empty builder with zero traces rather than null; callers check
                // getTraceCount() for that case.
                ar.addTrace(crashCauseTrace);

            } catch (Exception ee) {

            }

        }

        return ar;
    }


    /**
     * Saves the ANR under anr.getKey() and ignores null. The store trims itself to five records on
     * each save.
     */
    public void recordAnr(final AnrInfo anr) {
        if (anr != null) {
            anrData = anr.asDataFormat();
            String realJson = DataUtil.encode(anrData.x().U());
            anrStore.saveAnr(anr.getKey(), realJson);
        }
    }

    /**
     * Uploads the given ANR now. The task is built before the network check; when offline, it
     * returns without marking the key, so sendPendingAnrs can still send the record later.
     */
    private void reportAnr(final AnrInfo anr, boolean waitForResult) {
        Runnable runnable;
        if (HarvestConnection.isSoDisable()) {
            runnable = new AnrReportTask(anr.toJsonString());
        } else {
            runnable = new CrashReportTask(anrData, anrStore, anr.getKey(), 6, "");
        }

        if (!NetworkUtil.isNetworkAvailable(appContext)) {

            return;
        }

        logger.info("report anr start");
        // The key is marked sent before the summary check; an empty summary still leaves it
        // marked, and sendPendingAnrs stops its scan at marked keys.
        ReportStatus.markSent(anr.getKey());
        if (TextUtils.isEmpty(anr.getSummary())) {
            return;
        }
        sendAndWait(runnable, waitForResult);
    }

    /**
     * Runs the task on a fresh thread; with waitForResult the caller blocks at most 4000 ms, after
     * which the thread keeps running on its own.
     */
    private void sendAndWait(Runnable task, boolean waitForResult) {
        Thread thread = new Thread(task);
        thread.start();
        if (!waitForResult) {
            return;
        }

        try {
            thread.join(4000);
        } catch (InterruptedException e) {
            logger.warning("Exception occur while waiting to send anr", e);
        }
    }

    /**
     * Posts one ANR as JSON to the report host. body must be JSON array text whose first element
     * is the store key, because prepareRequest wraps it and removing the stored record relies on
     * that element.
     */
    private class AnrReportTask implements Runnable {
        private String body;
        private String url;
        /**
         * Read once, when the task is created.
         */
        private String token = AgentConfig.getInstance().getToken();

        AnrReportTask(String body) {
            this.body = body;
        }

        @Override
        public void run() {
            try {
                // An empty host ends the task without sending a request.
                reportUrl = HttpUtil.reportHost;
                if (TextUtils.isEmpty(reportUrl)) {
                    return;
                }

                prepareRequest();

                String contentEncoding = "identity";
                // Measured on the wrapped body from prepareRequest: more than 512 characters is
                // sent deflated, otherwise as plain UTF-8.
                if (body.length() > 512) {
                    contentEncoding = "deflate";
                }

                HttpPost httpPost = new HttpPost(url);
                httpPost.addHeader("Content-Type", "application/json");
                httpPost.addHeader("Content-Encoding", contentEncoding);
                httpPost.addHeader("X-License-Key", AgentConfig.getInstance().getLicenseKey());


                if ("deflate".equals(contentEncoding)) {
                    byte[] entityBytes = HttpUtil.deflate(body);
                    httpPost.setEntity(new ByteArrayEntity(entityBytes));
                } else {
                    try {
                        StringEntity stringEntity = new StringEntity(body, "utf-8");
                        httpPost.setEntity(stringEntity);
                    } catch (UnsupportedEncodingException e) {
                    }
                }
                HttpResponse response = createHttpClient().execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();

                // Any status of 400 or above keeps the stored record for a later attempt.
                if (statusCode >= 400) {
                    return;
                }

                try {
                    // extractData reads the key from the wrapped body; if that throws, every
                    // stored record is cleared.
                    anrStore.removeAnr(extractData(body));
                } catch (Throwable t) {
                    anrStore.clearAll();
                }


                InputStream _inputStream = response.getEntity().getContent();
                try {
                    JSONObject jsonObj;
                    String status;
                    try {
                        String data = StreamUtil.readAll(_inputStream);
                        jsonObj = new JSONObject(data);
                        status = jsonObj.getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    try {
                        String result = jsonObj.getString("result");

                        jsonObj = new JSONObject(result);

                        if ("error".equals(status)) {
                            jsonObj.getString("errorMessage");
                        }
                    } catch (JSONException e) {
                    }

                } finally {
                    // Closed even when the JSON read returns early.
                    _inputStream.close();
                }

            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                logger.debug(e.toString());
            } catch (Throwable e) {
            }
        }

        /**
         * Builds a client with 3-second connect and read timeouts, TCP no-delay, an 8 KB socket
         * buffer and the agent's user agent, registering http on port 80 and https on 443.
         */
        private HttpClient createHttpClient() {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3, TimeUnit.SECONDS));
            HttpConnectionParams.setSoTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3, TimeUnit.SECONDS));
            HttpConnectionParams.setTcpNoDelay(params, true);
            HttpConnectionParams.setSocketBufferSize(params, 8 * 1024);

            HttpProtocolParams.setUserAgent(params, AgentConfig.userAgent);

            isNetworkAvailable(appContext);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            final SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

            if (useDefaultHttpClient) {
                return new DefaultHttpClient(cm, params);
            } else {
                return HttpUtil.createHttpClient();
            }
        }


        /**
         * Returns true when the check throws SecurityException, treating the network as usable.
         */
        public boolean isNetworkAvailable(Context c) {
            try {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService("connectivity");
                NetworkInfo info = cm.getActiveNetworkInfo();
                return (info != null ? info.isConnectedOrConnecting() : false);
            } catch (SecurityException e) {
                return true;
            }
        }

        /**
         * Only a mobile network whose extra info contains cmwap or ctwap, either all lower case or
         * all upper case, maps to a type; everything else returns null.
         */
        private NetworkType getApnType(android.content.Context context) {
            //获取连接管理器
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && "MOBILE".equalsIgnoreCase(networkInfo.getTypeName()) && networkInfo.getExtraInfo() != null) {
                if (networkInfo.getExtraInfo().contains("cmwap") || networkInfo.getExtraInfo().contains("CMWAP")) {
                    return NetworkType.CMWAP;
                } else if (networkInfo.getExtraInfo().contains("ctwap") || networkInfo.getExtraInfo().contains("CTWAP")) {
                    return NetworkType.CTWAP;
                }
            }

            return null;
        }

        /**
         * Rewrites body into the upload envelope and sets url. Without a token, the URL carries
         * only the data version and the envelope adds device id, device info and app info; with a
         * token, the token goes in the URL and the envelope holds only data. For example, a body
         * [k, ...] becomes {..., "data":[[k, ...]]}.
         */
        private void prepareRequest() {
            JsonObject json = new JsonObject();
            // Throws if body is not a JSON array; the catch in run then ends the task with nothing
            // sent.
            JsonArray jsonAr = new JsonParser().parse(body).getAsJsonArray();
            if (TextUtils.isEmpty(token)) {
                url = MessageFormat.format("{0}/{1}?version={2}",
                        reportUrl, "reportAnr",
                        NBSAgent.getDataVersion());
                json.addProperty("did", NBSAgent.getImpl().getDeviceId());
                json.add("dev", NBSAgent.getDeviceInformation().asJsonArray());
                json.add("app", NBSAgent.getApplicationInformation().asJsonArray());
            } else {
                url = MessageFormat.format("{0}/{1}?version={2}&token={3}",
                        reportUrl, "reportAnr",
                        NBSAgent.getDataVersion(), token);
            }

            JsonArray data = new JsonArray();
            data.add(jsonAr);

            json.add("data", data);
            body = json.toString();
        }

    }

    /**
     * Takes data[0][0] from the envelope, which is the first element of the original array, e.g. k
     * from {"data":[[k, ...]]}.
     */
    private String extractData(String body) {
        JsonObject obj = new JsonParser().parse(body).getAsJsonObject();
        return obj.get("data").getAsJsonArray().get(0).getAsJsonArray().get(0).getAsString();

    }

    /**
     * All arguments are ignored, and AnrObserver calls this with null, null and 0. Reporting goes
     * ahead only when ANR is enabled and ReportStatus.active is set, and it waits up to 4 s for
     * the upload thread.
     */
    @Override
    public void onUncaughtException(Thread thread, Throwable throwable, long eventTime) {
        try {
            if (!com.networkbench.agent.impl.harvest.Harvest.isAnr_enabled()) {
                return;
            }


            if (!ReportStatus.active) {
                return;
            }

            AnrInfo anrInfo = com.networkbench.agent.impl.anr.AnrInfo.getInstance();
            instance.reportAnr(anrInfo, true);

        } catch (Exception e) {
        }
    }

    /**
     * Must run before the first getInstance, because the store is created at that point with this
     * context.
     */
    public static void setContext(Context context) {
        appContext = context;
    }
}
