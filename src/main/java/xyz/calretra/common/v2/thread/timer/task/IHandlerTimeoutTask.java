/*
 * Moves the timeout callback off the Timer thread onto a Handler. When the countdown expires,
 * onScheduleTimeout posts SCHEDULE_TIMEOUT_MSG. On receiving it, the nested handler cancels the
 * countdown and calls the subclass's handleMessageExecute. cancelCountDown also removes a message
 * that was posted but not yet handled, so cancelling after expiry but before delivery still
 * suppresses the callback.
 */
package xyz.calretra.common.v2.thread.timer.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import xyz.calretra.common.v2.handle.WeakReferenceHandler;

/**
 * <pre>
 *            超时任务基类
 * </pre>
 */
public abstract class IHandlerTimeoutTask extends ICommonTimeoutTask
{
    /**
     * 超时Msg
     */
    public final static int SCHEDULE_TIMEOUT_MSG = 1001;
    /**
     * 初始化配置默认超时时间
     */
    public final static int TIMEOUT_INIT_CONFIG = 10_000;
    /**
     * 请求广告默认超时时间
     */
    public final static int TIMEOUT_REQUEST_AD_DEFAULT = 10_000;
    /**
     * handler
     */
    private final Handler mTaskHandler;


    public IHandlerTimeoutTask(Context context, long timeoutMillion)
    {
        super(timeoutMillion);
        // The handler keeps a direct reference to this task so it can call back when the message
        // arrives.
        mTaskHandler = new TimeoutHandler(context, this);
    }

    @Override
    protected void onScheduleTimeout()
    {
        // This is called on the Timer thread; sending a message hands the subclass work to the
        // handler instead of running it here.
        mTaskHandler.sendEmptyMessage(SCHEDULE_TIMEOUT_MSG);
    }

    @Override
    public void cancelCountDown()
    {
        // This clears a timeout that already fired but is still queued; without it,
        // handleMessageExecute would still run after cancellation.
        if (mTaskHandler != null && mTaskHandler.hasMessages(SCHEDULE_TIMEOUT_MSG))
        {
            mTaskHandler.removeMessages(SCHEDULE_TIMEOUT_MSG);
        }
        super.cancelCountDown();
    }

    /**
     * handler handleMessage
     */
    protected abstract void handleMessageExecute();

    /**
     * 内部弱引用handler
     */
    private static class TimeoutHandler extends WeakReferenceHandler
    {
        private final IHandlerTimeoutTask task;

        private TimeoutHandler(Context context, IHandlerTimeoutTask task)
        {
            super(context);
            this.task = task;
        }

        @Override
        public void scopeHandleMessage(Message msg)
        {
            // Null messages and any what other than SCHEDULE_TIMEOUT_MSG are ignored.
            if (msg == null)
            {
                return;
            }
            switch (msg.what)
            {
                case SCHEDULE_TIMEOUT_MSG:
                    if(task != null)
                    {
                        // Each countdown fires once; the Timer is cancelled before the callback,
                        // which ends its thread and leaves a countdown the callback starts running.
                        task.cancelCountDown();
                        task.handleMessageExecute();
                    }
                    break;
                default:
            }
        }
    }
}
