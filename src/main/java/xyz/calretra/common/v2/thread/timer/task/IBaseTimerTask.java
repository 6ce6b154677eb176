package xyz.calretra.common.v2.thread.timer.task;

/**
 * <pre>
 *              Timer 封装
 * </pre>
 */
public interface IBaseTimerTask
{
    /**
     * 取消任务
     */
    void cancel();

    /**
     * 以指定延期时间开始运行TimerTask
     */
    void schedule(long delay);

    /**
     * 以相对固定速率进行计划时间间隔周期
     * @param delay : 延期毫秒数
     * @param millisPeriod : 间隔周期时间
     */
    void schedule(long delay, long millisPeriod);
}
