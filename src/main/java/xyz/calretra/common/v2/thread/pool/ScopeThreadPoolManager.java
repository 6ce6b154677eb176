/*
 * Supplies IAbstractManager with one IBaseThreadPool per apiKey. The base class obtains new pools
 * through createNewImpl. Each pool sends request tasks to a cached executor, which adds threads as
 * needed, and analytics tasks to a single thread that runs them one at a time in submission order.
 */
package xyz.calretra.common.v2.thread.pool;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xyz.calretra.common.v2.singleton.IAbstractManager;

/**
 * 每个 apiKey 一个线程池：请求用缓存线程池，统计上报用单线程按顺序执行
 */
public class ScopeThreadPoolManager extends IAbstractManager<IBaseThreadPool> {

    private ScopeThreadPoolManager() {
    }

    public static ScopeThreadPoolManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected IBaseThreadPool createNewImpl(Context context, String apiKey) {
        // Every call builds a fresh pair of executors, whatever context and apiKey are passed.
        return new ScopeThreadPool();
    }

    private static class ScopeThreadPool implements IBaseThreadPool {
        private final ExecutorService mRequestPool = Executors.newCachedThreadPool();
        /**
         * One thread keeps report tasks strictly in the order they were submitted.
         */
        private final ExecutorService mAnalysePool = Executors.newSingleThreadExecutor();

        @Override
        public void executeRequestAsyncTask(Runnable task) {
            // A null task is ignored here and in the analytics method, so neither executor sees
            // it.
            if (task != null) {
                mRequestPool.execute(task);
            }
        }

        @Override
        public void executeAnalyseAsyncTask(Runnable task) {
            if (task != null) {
                mAnalysePool.execute(task);
            }
        }
    }

    private static class InstanceHolder {
        private static final ScopeThreadPoolManager instance = new ScopeThreadPoolManager();
    }
}
