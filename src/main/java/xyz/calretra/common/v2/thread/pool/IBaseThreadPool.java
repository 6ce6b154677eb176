/*
 * A per-apiKey pool that keeps request tasks and analytics-report tasks on separate executors.
 */
package xyz.calretra.common.v2.thread.pool;

/**
 * 一个 apiKey 范围内的线程池：网络请求与统计上报分开执行
 */
public interface IBaseThreadPool {

    void executeRequestAsyncTask(Runnable task);

    void executeAnalyseAsyncTask(Runnable task);
}
