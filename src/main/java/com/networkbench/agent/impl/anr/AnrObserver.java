/*
 * Watches a directory for file events and turns the first event on a path containing "trace" into
 * a recorded ANR. onEvent runs the steps in order on the event thread: it dumps all thread stacks
 * into the shared AnrInfo, starts a background logcat reader, saves the trace path and reads that
 * file on a second thread, then polls for up to about a minute for the system's not-responding
 * entry for this process. Once the trace reader finishes, non-empty content is passed to
 * AnrManager.recordAnr and, if a network is available, uploaded through onUncaughtException. The
 * handling counter is set to 1 here and never cleared, so later events are ignored.
 */
package com.networkbench.agent.impl.anr;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.FileObserver;
import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.AgentLogManager;
import com.networkbench.agent.impl.log.ConsoleLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.DataUtil;
import com.networkbench.agent.impl.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnrObserver extends FileObserver {

    private static AgentLog logger = AgentLogManager.getAgentLog();
    private AnrInfo anrInfo;
    private Context context;

    /**
     * Stays 0 until the first qualifying event; it is checked and set under the object's lock.
     */
    private AtomicInteger handling = new AtomicInteger(0);

    /**
     * Set by saveTracePath; onEvent joins it so the trace file contents are in anrInfo before the
     * empty check.
     */
    private Thread traceReader;

    public AnrObserver(String path, int mask) {
        super(path, mask);
    }

    public AnrObserver(Context context, String dir, int mask) {
        this(dir, mask);
        this.context = context;
    }

    @Override
    public void onEvent(int event, String path) {

        if (path == null) {
            return;
        }

        try {
            if (!DataUtil.checkEnabled(Harvest.isAnr_enabled())) {
                return;
            }

            ConsoleLog.print("ANR gather  begin !!");
            // The name is always joined to /data/anr/, whatever directory was passed to the
            // constructor.
            String realPath = "/data/anr/" + path;
            if (!realPath.contains("trace")) {
                return;
            }

            // The check and the set share one lock, so two events arriving together cannot both
            // pass.
            synchronized (this) {
                if (handling.get() != 0) {
                    return;
                }
                handling.set(1);
            }

            anrInfo = AnrInfo.getInstance();
            AnrManager anrManager = AnrManager.getInstance();

            if (anrInfo != null && anrManager != null) {
                try {
                    if (anrInfo.timestamp == 0) {
                        // Seconds since the epoch; an existing timestamp is kept.
                        anrInfo.setTimestamp(TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS));
                    }

                    collectThreadStacks();
                    startLogcatReader();
                    saveTracePath(realPath);
                    // Blocks the event thread for up to about 60 s while polling.
                    checkProcessError(context);
                    Thread reader = traceReader;
                    if (reader != null) {
                        reader.join();
                    }
                    // Returning here also skips the upload below.
                    if (TextUtils.isEmpty(anrInfo.getContent())) {
                        return;
                    }

                    anrManager.recordAnr(anrInfo);
                } catch (Exception e) {
                    logger.debug(e.getMessage());
                }
            }

            // Uploads right away only when a network is up; otherwise the stored record waits for
            // sendPendingAnrs.
            if (NetworkUtil.isNetworkAvailable(context)) {
                anrManager.onUncaughtException(null, null, 0);
            }

        } catch (Exception e) {
            logger.error("error in anr onevent:" + e.getMessage());
        }


    }

    /**
     * Stores every thread's stack as the detail of anrInfo, with non-main threads ordered by name
     * descending and the main thread last. Threads with empty stacks are dropped, except the main
     * thread.
     */
    private void collectThreadStacks() {
        final Thread mainThread = Looper.getMainLooper().getThread();
        Map<Thread, StackTraceElement[]> allThreads = new TreeMap<Thread, StackTraceElement[]>(new Comparator<Thread>() {
            @Override
            public int compare(final Thread thread1, final Thread thread2) {
                if (thread1 == thread2) return 0;
                if (thread1 == mainThread) return 1;
                if (thread2 == mainThread) return -1;

                return thread2.getName().compareTo(thread1.getName());
            }
        });

        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() != mainThread && entry.getValue().length <= 0) {
                continue;
            }
            allThreads.put(entry.getKey(), entry.getValue());
        }
        AnrInfo anrInfo = com.networkbench.agent.impl.anr.AnrInfo.getInstance();
        anrInfo.setDetail(anrInfo.formatThreads(allThreads));
    }

    /**
     * Runs logcat on its own thread, which is never joined, and appends each line with a timestamp
     * prefix to the log buffer of anrInfo. It stops at end of stream or once the buffer length
     * reaches the capacity it had at the start; the check runs before each append, so the last
     * line can go past that capacity.
     */
    private void startLogcatReader() {
        try {
            new Thread(new Runnable() {
                public void run() {
                    String cmd = "logcat";
                    try {
                        Process mLogcatProc = Runtime.getRuntime().exec(cmd);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(mLogcatProc.getInputStream()));

                        String line = "";
                        StringBuffer buffer = anrInfo.getLogBuffer();

                        int cap = buffer.capacity();
                        while ((line = reader.readLine()) != null) {
                            if (buffer.length() >= cap) {
                                logger.info("anr log cap is full!");
                                break;
                            }
                            buffer.append(currentTimestamp()).append(line).append("\n");
                        }
                        reader.close();
                    } catch (Throwable t) {
                    }

                }
            }).start();
        } catch (Exception e) {
        }

    }

    private String currentTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");//设置时间显示格式
        return df.format(new Date());
    }

    /**
     * Copies the error details only when the entry belongs to this process; a null context, a
     * timeout or another process's entry leaves anrInfo unchanged. When copied, longMsg replaces
     * the thread dump as the detail.
     */
    private void checkProcessError(Context ctx) {
        if (ctx == null) return;

        ActivityManager.ProcessErrorStateInfo errStateInfo = null;

        try {
            errStateInfo = waitForProcessError(ctx, 60 * 1000);
            if (null == errStateInfo || errStateInfo.pid != android.os.Process.myPid()) {
                return;
            }
            String shortMsg = errStateInfo.shortMsg;
            String longMsg = errStateInfo.longMsg;
            anrInfo.setDetail(longMsg);
            anrInfo.setShortMessage(shortMsg);
            fillAnrDetails(longMsg, anrInfo);
        } catch (Exception e) {
        }
    }

    /**
     * On API 16 and up it needs READ_EXTERNAL_STORAGE; without it, no path is saved and no reader
     * starts, so traceReader keeps its previous value.
     */
    public void saveTracePath(final String tracePath) {
        if (Build.VERSION.SDK_INT >= 16 && !hasStoragePermission()) {
            //针对4.1以上的系统要判断外部读写权限
            return;
        }
        SharedPreferences sharedPreferences = DataUtil.getPreferences(context, AgentConfig.getPrefsName(context.getPackageName()));
        if (sharedPreferences == null) {
            return;
        }
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes synchronously, before the reader thread starts.
        editor.putString("NBSAppAgent_tracePath", tracePath).commit();

        traceReader = new Thread(new Runnable() {
            @Override
            public void run() {
                String crashData = DataUtil.readFile(tracePath);
                anrInfo.setTraceContent(crashData);
            }
        });
        traceReader.start();
    }

    /**
     * Polls every 500 ms and returns the first NOT_RESPONDING entry of any process. With 60000 ms,
     * count is 120, so the list is read up to 121 times with a sleep after each, about 60.5 s in
     * all, before returning null.
     */
    protected ActivityManager.ProcessErrorStateInfo waitForProcessError(Context ctx, long timeoutMillis) {
        ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        int sleepTime = 500;
        int count = (int) (timeoutMillis / sleepTime);
        int i = 0;
        while (true) {
            List<ActivityManager.ProcessErrorStateInfo> procs = mActivityManager.getProcessesInErrorState();
            if (procs != null) {
                for (ActivityManager.ProcessErrorStateInfo info : procs) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return info;
                    }
                }
            }

            try {
                Thread.sleep(sleepTime);
            } catch (Exception e) {
            }

            if (i++ < count) {
                continue;
            }

            break;
        }
        return null;
    }

    private static boolean matchesPattern(Pattern pattern, String line) throws IOException {
        return line != null && pattern != null && pattern.matcher(line).matches();
    }

    /**
     * Extracts the activity name, the reason and the CPU usage from the ANR message.
     */
    private void fillAnrDetails(String str, AnrInfo anrInfo) {
        // Matches the package name, a slash and the class part in group 2, then an optional ')'
        // and ',' and one to three spaces, newlines or colons. For the package name followed by
        // "/.MainActivity) ", group 2 is ".MainActivity".
        String regPkg = "(" + context.getPackageName() + "/([A-Za-z0-9_.$]*)\\){0,1}[,]{0,1}[\n\\s:]{1,3})";
        try {
            Matcher m = Pattern.compile(regPkg).matcher(str);
            if (m.find()) {
                String pkgName = m.group(2);
                anrInfo.setActivityName(pkgName);
            }
            // Takes the rest of the first line that starts with "Reason: " or "reason: ".
            Pattern reasonPat = Pattern.compile("[Rr]eason: (.*)\n");
            m = reasonPat.matcher(str);
            if (m.find()) {
                String reason = m.group(1);// Reason
                anrInfo.setReason(reason);
            }
            // Each pattern needs a line containing "CPU usage" and "ago" (or "later"), followed by
            // a line that begins with the percentage; 0 is stored when nothing matches.
            int cpuRatiO = extractCpuUsage("(CPU usage.*ago.*\n\\s*([0-9.]{0,5})%)", str);
            anrInfo.setCpuUsageBefore(cpuRatiO);
            cpuRatiO = extractCpuUsage("(CPU usage.*later.*\n\\s*([0-9.]{0,5})%)", str);
            anrInfo.setCpuUsageAfter(cpuRatiO);
        } catch (Exception e) {
        }
    }

    /**
     * Parses group 2 and drops the fraction, e.g. "37.8" gives 37; no match, or an empty or
     * unparsable group, gives 0.
     */
    private int extractCpuUsage(String reg, String str) {
        Matcher m = Pattern.compile(reg).matcher(str);
        if (m.find()) {
            try {
                double cpuRatio = Double.parseDouble(m.group(2));
                return (int) cpuRatio;
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Checks against the context held by AgentConfig, not the one this observer holds.
     */
    private boolean hasStoragePermission() {
        Context context = AgentConfig.getInstance().getContext();
        return context.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
