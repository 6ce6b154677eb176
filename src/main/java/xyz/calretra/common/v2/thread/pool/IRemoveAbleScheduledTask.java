/*
 * Runs a Runnable at a fixed rate and lets it be restarted or stopped. All instances share one
 * scheduler thread, and each instance tracks only its latest future.
 */
package xyz.calretra.common.v2.thread.pool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 可停止的周期任务：startScheduled 按固定间隔执行 task，stopScheduled 停止（同一 key 再次启动前先停掉旧的）
 */
public abstract class IRemoveAbleScheduledTask {

    /**
     * One thread serves every instance, so a slow task delays the runs of all the others.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

    private final Runnable mTask;
    private final String mKey;
    private ScheduledFuture<?> mFuture;

    public IRemoveAbleScheduledTask(Runnable task, String key) {
        mTask = task;
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public synchronized void startScheduled(long delay, long period, TimeUnit timeUnit) {
        // Cancelling first keeps a restart from leaving two schedules of the same task running.
        stopScheduled();
        mFuture = SCHEDULER.scheduleAtFixedRate(mTask, delay, period, timeUnit);
    }

    public synchronized void stopScheduled() {
        if (mFuture != null) {
            // false lets a run already in progress finish; only later runs are cancelled.
            mFuture.cancel(false);
            mFuture = null;
        }
    }
}
