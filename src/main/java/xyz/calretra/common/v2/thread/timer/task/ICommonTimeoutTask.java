/*
 * Runs a one-shot countdown on a java.util.Timer. startCountDown passes the stored timeout to an
 * inner task, which builds a new Timer and TimerTask. When the delay passes, the Timer's
 * background thread calls the subclass's onScheduleTimeout. cancelCountDown stops the Timer and
 * drops both objects, so the next start begins afresh.
 */
package xyz.calretra.common.v2.thread.timer.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 *          基础超时任务
 * </pre>
 */
public abstract class ICommonTimeoutTask
{
    /**
     * 超时时间 毫秒
     */
    protected final long mTimeoutMillion;
    /**
     * 计时器
     */
    private final InnerTimerTask mTimer;

    public ICommonTimeoutTask(long timeoutMillion)
    {
        mTimeoutMillion = timeoutMillion;
        mTimer = new InnerTimerTask();
    }

    /**
     * 开始计时
     */
    public void startCountDown()
    {
        if (mTimer != null)
        {
            // The full timeout is used as the delay, and any pending countdown is discarded first.
            // A restart 3 s into a 10 s timeout therefore fires 10 s later, not 7.
            mTimer.schedule(mTimeoutMillion);
        }
    }

    /**
     * 取消计时
     */
    public void cancelCountDown()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
        }
    }

    /**
     * 超时回调
     */
    protected abstract void onScheduleTimeout();

    /**
     * 内部Timer任务
     */
    private final class InnerTimerTask implements IBaseTimerTask
    {
        /**
         * 定时器，定时推送消息
         */
        private Timer mTimer;
        /**
         * 任务
         */
        private TimerTask mTask;

        @Override
        public void cancel()
        {
            if (mTask != null)
            {
                mTask.cancel();
            }
            if (mTimer != null)
            {
                // Cancelling the Timer ends its background thread, and purge then empties its
                // queue of cancelled tasks.
                mTimer.cancel();
                mTimer.purge();
            }
            // Nulling the fields makes a repeated cancel do nothing.
            mTimer = null;
            mTask = null;
        }

        @Override
        public void schedule(long delay)
        {
            resetTimer();
            if (mTimer != null)
            {
                mTimer.schedule(mTask, delay);
            }
        }

        @Override
        public void schedule(long delay, long millisPeriod)
        {
            resetTimer();
            if (mTimer != null)
            {
                // Timer.schedule with a period repeats with fixed delay, so onScheduleTimeout
                // keeps firing every millisPeriod until cancel.
                mTimer.schedule(mTask, delay, millisPeriod);
            }
        }

        /**
         * 重置计时器参数
         */
        private void resetTimer()
        {
            // A cancelled Timer or TimerTask cannot be scheduled again, so each schedule call gets
            // a new Timer thread and task.
            cancel();
            mTimer = new Timer();
            mTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    // This runs on the Timer's own thread, not the thread that started the
                    // countdown.
                    onScheduleTimeout();
                }
            };
        }
    }
}
