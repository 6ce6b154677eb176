/*
 * Runs resource-cache download and cleanup tasks on one pool of two threads, shared by every
 * apiKey and reached through a lazily created holder instance.
 */
package xyz.calretra.common.v2.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 不分 apiKey 的公共线程池（资源缓存的下载与清理）
 */
public class CommonThreadPool {

    /**
     * At most two cache tasks run at once; later ones wait in the fixed pool's unbounded queue.
     */
    private final ExecutorService mResourceCachePool = Executors.newFixedThreadPool(2);

    private CommonThreadPool() {
    }

    public static CommonThreadPool getInstance() {
        return InstanceHolder.instance;
    }

    public void executeResourceCacheTask(Runnable task) {
        // A null task is dropped quietly, so execute never sees it.
        if (task != null) {
            mResourceCachePool.execute(task);
        }
    }

    private static class InstanceHolder {
        private static final CommonThreadPool instance = new CommonThreadPool();
    }
}
