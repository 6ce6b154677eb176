/*
 * Collects added items and hands them in one batch to a listener when the count reaches the limit
 * or when a countdown, started by the first item, runs out. Adding an item holds the list's lock.
 * The first item starts the timer, and reaching the limit flushes. A flush cancels the timer,
 * copies and clears the contents, then calls the listener. The timeout also flushes under the same
 * lock, so an add and a timeout flush never run at once.
 */
package xyz.calretra.common.v2.analyse.work;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import xyz.calretra.common.v2.persistent.db.IBaseDatabaseModel;
import xyz.calretra.common.v2.thread.timer.task.ICommonTimeoutTask;

/**
 * description ：Get according to the maximum quantity OR list according to the maximum waiting time list
 */
final class PollByLimitOrWaitTimeList<E extends IBaseDatabaseModel> extends CopyOnWriteArrayList<E> {
    private final int mLimit;
    private PollListener<E> mPollListener;
    private final PollByLimitOrWaitTimeList<E>.QueueMaxWaitTimer queueMaxWaitTimer;

    PollByLimitOrWaitTimeList(final int limit, final long maxWaitTimeMillis) {
        super();
        // A limit of zero or less becomes 1, so every add flushes at once.
        this.mLimit = limit > 0 ? limit : 1;
        this.queueMaxWaitTimer = new QueueMaxWaitTimer(maxWaitTimeMillis);
    }

    void setSizeListener(PollListener<E> pollListener) {
        this.mPollListener = pollListener;
    }

    private void callbackPoll(List<E> list) {
        PollListener<E> pollListener = this.mPollListener;
        if (pollListener != null) {
            pollListener.onListPoll(list);
        }
    }

    @Override
    public boolean add(E e) {
        synchronized (this) {
            final boolean add = super.add(e);
            // A size of 1 means the list was empty before this add; a flush empties it, so the
            // next add starts a fresh countdown.
            if (add && size() == 1) {
                this.queueMaxWaitTimer.startCountDown();
            }
            // Equality is enough because every add is checked; with a limit of 3, the third add
            // flushes all three items.
            if (add && size() == this.mLimit) {
                pollByTimeUpOrLimit();
            }
            return add;
        }
    }

    private void pollByTimeUpOrLimit() {
        this.queueMaxWaitTimer.cancelCountDown();
        callbackPoll(this.poll());
    }

    private List<E> poll() {
        synchronized (this) {
            // The listener gets a copy, so clearing this list leaves the batch it receives intact.
            List<E> eList = new ArrayList<>(this);
            this.clear();
            return eList;
        }
    }

    private class QueueMaxWaitTimer extends ICommonTimeoutTask {
        public QueueMaxWaitTimer(long scheduleTime) {
            super(scheduleTime);
        }

        @Override
        protected void onScheduleTimeout() {
            synchronized (PollByLimitOrWaitTimeList.this) {
                pollByTimeUpOrLimit();
            }
        }
    }

    public interface PollListener<E extends IBaseDatabaseModel> {
        void onListPoll(List<E> pollList);
    }
}
