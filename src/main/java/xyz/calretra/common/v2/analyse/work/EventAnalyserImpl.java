/*
 * Collects analytics events into per-tag chains of EventQueue objects, stores each accepted event
 * as a HistoryDbModel row and posts batches of rows through EventRouter. An event enters its tag's
 * first queue and moves down the chain until a queue lists its code; that queue inserts the row
 * and later hands a batch to EventQueueListener for posting on the thread pool. Apart from expiry,
 * rows leave the database only when a post succeeds, and a scheduled history task reposts stored
 * rows whose IDs are not in mQueuedIDs. initializeQueueLinked must run for a tag before its events
 * are routed.
 */
package xyz.calretra.common.v2.analyse.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import xyz.calretra.common.v2.analyse.db.AnalyseDbHelper;
import xyz.calretra.common.v2.analyse.model.IBaseEventReportModel;
import xyz.calretra.common.v2.analyse.model.impl.HistoryDbModel;
import xyz.calretra.common.v2.analyse.publish.IEventAnalyser;
import xyz.calretra.common.v2.analyse.publish.IEventConfigModel;
import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.IHttpRequestError;
import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.persistent.db.IBaseDBOperator;
import xyz.calretra.common.v2.thread.pool.IRemoveAbleScheduledTask;
import xyz.calretra.common.v2.thread.pool.ScopeThreadPoolManager;
import xyz.calretra.common.v2.tool.date.DateUtil;

final class EventAnalyserImpl implements IEventAnalyser {
    private final static String    TAG                      = "EventLoggerImpl";
    /**
     * Days handed to DateUtil for the cutoff below which stored rows are deleted.
     */
    private final static int       DEFAULT_EXPIRE_DATABASE_DAY  = 3;
    private final Context mContext;
    private final String mApiKey;

    /**
     * Each tag's queue chain in config order, with its first queue as the entry point; it is read
     * and written only under the class-level lock.
     */
    private final Map<String, LinkedList<EventQueue>> mQueuesMap;
    private final EventRouter mRouter;
    private final IBaseDBOperator mDatabaseOperator;
    private       AnalyseDBHistorySchedule historySchedule;
    /**
     * Primary IDs of the rows still waiting in a queue's batch; the history task leaves them to
     * their queue, so they are not posted twice. Also the lock over an insert and its ID.
     */
    private final Set<Long> mQueuedIDs = new HashSet<>();

    EventAnalyserImpl(Context context, String apiKey) {
        mContext = context;
        mApiKey = apiKey;
        mDatabaseOperator = new AnalyseDbHelper(mContext, mApiKey);
        mRouter = new EventRouter(mContext, mApiKey);
        mQueuesMap = new HashMap<>();
    }

    @Override
    public void initializeQueueLinked(List<IEventConfigModel> eventModelList, String instance) {
        // A null or empty list sets up nothing, so later reports under this tag only log an error.
        if (eventModelList == null || eventModelList.isEmpty()) {
            return;
        }
        SDKLog.d(TAG, "初始化统计日志队列...");
        // The lock is the class object, shared by every instance, so setup and routing for all API
        // keys run one at a time.
        synchronized (EventAnalyserImpl.class) {

            // A tag that is already set up keeps its chain; repeat calls are ignored.
            if (!mQueuesMap.containsKey(instance)) {
                EventQueue nextQueue = null;
                // All queues of the chain share this listener and so share one insert and report
                // path.
                EventQueueListener handlerListener = new EventQueueListener();
                LinkedList<EventQueue> eventQueueList = new LinkedList<>();
                // This reverses the caller's list in place. Example: configs A, B, C are visited
                // as C, B, A; C gets no next, B links to C, A links to B, and addFirst leaves the
                // list as A, B, C.
                Collections.reverse(eventModelList);
                for (IEventConfigModel model : eventModelList) {
                    EventQueue queue = new EventQueue(mApiKey);
                    queue.setQueueListener(handlerListener);
                    queue.initQueue(model);
                    if (nextQueue != null) {
                        queue.setNextQueue(nextQueue);
                    }
                    nextQueue = queue;
                    eventQueueList.addFirst(queue);
                }
                SDKLog.d(TAG, "记录上报队列 tag: " + instance);
                mQueuesMap.put(instance, eventQueueList);
            }
        }
    }

    @Override
    public void reportRealtimeEvent(IBaseEventReportModel reportModel, String instance) {
        SDKLog.d(TAG, "上报实时日志..." + reportModel.getEventCode());
        synchronized (EventAnalyserImpl.class) {
            // An unknown tag logs an error and the event is dropped.
            if (mQueuesMap.get(instance) != null) {
                LinkedList<EventQueue> queueList = mQueuesMap.get(instance);
                if (queueList != null && !queueList.isEmpty() && queueList.getFirst() != null) {
                    // The chain is given deepCopy's result rather than the caller's object, and
                    // only the first queue is called; it passes the event on by itself.
                    IBaseEventReportModel copy = (IBaseEventReportModel) reportModel.deepCopy();
                    queueList.getFirst().reportRealtimeEvent(copy);
                }
            }
            else {
                SDKLog.e(TAG, "没有该tag下的上报队列, 理论上不应该发生...");
            }
        }

    }

    @Override
    public void scheduleHistoryEvent(long delay, long period, TimeUnit timeUnit) {
        SDKLog.d(TAG, "上报历史日志...");
        // Later calls stop the running schedule and restart the same task with the new timing.
        if (historySchedule != null) {
            historySchedule.stopSchedule();
        }
        else {
            AnalyseDBHistoryTask queryHistoryTask = new AnalyseDBHistoryTask(mDatabaseOperator, mRouter, mQueuedIDs);
            historySchedule = new AnalyseDBHistorySchedule(queryHistoryTask, mApiKey);
        }
        historySchedule.startSchedule(delay, period, timeUnit);
    }

    @Override
    public void reportCrashEvent(List<IBaseEventReportModel> events, String instance) {
        SDKLog.d(TAG, "上报崩溃日志...");
        if (events == null || events.isEmpty()) {
            return;
        }
        // Null or empty lists are ignored; each crash event is then matched and batched like a
        // live one.
        for (IBaseEventReportModel event : events) {
            reportRealtimeEvent(event, instance);
        }
    }

    /**
     * The insert and the ID record share the lock the history task queries under, so that task
     * never sees a new row not yet marked as queued.
     */
    private void insertEventToDb(HistoryDbModel dbModel) {
        synchronized (mQueuedIDs) {
            long pID = mDatabaseOperator.insert(dbModel);
            dbModel.setPrimaryID(pID);
            mQueuedIDs.add(pID);
        }
    }

    /**
     * Links batching in EventQueue to the database and the thread pool for one tag's queues.
     */
    private class EventQueueListener implements EventQueue.IQueueHandlerListener {

        @Override
        public void reportToServer(List<HistoryDbModel> dbModelList) {
            // Releasing the IDs as the batch leaves its queue makes the rows visible to the
            // history task, which reposts them if this post fails.
            synchronized (mQueuedIDs) {
                for (HistoryDbModel model : dbModelList) {
                    mQueuedIDs.remove(model.getPrimaryID());
                }
            }
            // The post is handed to the scope thread pool for this context and API key.
            ScopeThreadPoolManager.getInstance()
                    .getOrCreateImplement(EventAnalyserImpl.this.mContext, EventAnalyserImpl.this.mApiKey)
                    .executeAnalyseAsyncTask(new AnalyseReportTask(dbModelList, mDatabaseOperator, mRouter));
        }

        @Override
        public void insertToDb(HistoryDbModel dbModel) {
            insertEventToDb(dbModel);
        }
    }

    private static class AnalyseDBHistorySchedule extends IRemoveAbleScheduledTask {

        public AnalyseDBHistorySchedule(Runnable historyTask, String apiKey) {
            super(historyTask, apiKey);
        }

        private void startSchedule(long delay, long period, TimeUnit timeUnit) {
            startScheduled(delay, period, timeUnit);
        }

        private void stopSchedule() {
            stopScheduled();
        }
    }

    /**
     * Each scheduled run purges expired rows, then reposts the stored rows that no queue holds.
     */
    private static class AnalyseDBHistoryTask implements Runnable {
        private final IBaseDBOperator mDB;
        private final EventRouter mRouter;
        private final Set<Long> mQueuedIDs;

        private AnalyseDBHistoryTask(IBaseDBOperator dbOperator, EventRouter router, Set<Long> queuedIDs) {
            mRouter = router;
            mDB = dbOperator;
            mQueuedIDs = queuedIDs;
        }

        @Override
        public void run() {
            deleteExpiredData();
            List<HistoryDbModel> dbModels;
            // Query and filter run under the lock that insertEventToDb takes, so the queued IDs
            // cannot change in between.
            synchronized (mQueuedIDs) {
                dbModels = queryHistoryFromDB();
                // Rows still waiting in a queue's batch are left to that queue to post.
                Iterator<HistoryDbModel> it = dbModels != null ? dbModels.iterator() : null;
                while (it != null && it.hasNext()) {
                    if (mQueuedIDs.contains(it.next().getPrimaryID())) {
                        it.remove();
                    }
                }
            }
            if (dbModels != null && !dbModels.isEmpty()) {
                // run() is called directly in this thread; each group deletes its rows only on
                // success, so failed rows are tried again on a later run.
                new AnalyseReportTask(dbModels, mDB, mRouter).run();
            }
        }

        private void deleteExpiredData() {
            if (mDB != null) {
                // Rows whose store time is below this cutoff are deleted, and the count is logged.
                long timeMillis = DateUtil.getTimeMillisBeforeDay(DEFAULT_EXPIRE_DATABASE_DAY);
                SDKLog.d(TAG, "删除过期的日志... 共计: " + mDB.deleteLessThenWhere(HistoryDbModel.class,
                        HistoryDbModel.COLUMN_STORE_TIME,
                        timeMillis+ ""));
            }
        }

        private List<HistoryDbModel> queryHistoryFromDB() {
            if (mDB != null) {
                // Oldest store time first, so older rows are posted earlier.
                List<HistoryDbModel> dbModels = mDB.query(HistoryDbModel.class,
                        mDB.getOrderByAsc(HistoryDbModel.COLUMN_STORE_TIME));
                SDKLog.d(TAG, "从数据库查询数据..." + (dbModels != null ? dbModels.size() : " 历史数据为空..."));
                return dbModels;
            }
            // With no operator the result is null, which run() treats as nothing to send.
            return null;
        }
    }

    /**
     * Posts rows as one request per URL and encryption pair, and deletes each group's rows when
     * its request succeeds.
     */
    private static class AnalyseReportTask implements Runnable {
        private final List<HistoryDbModel> mReports;
        private final IBaseDBOperator mDB;
        private final EventRouter mRouter;

        private AnalyseReportTask(List<HistoryDbModel> reportModelList, IBaseDBOperator dbOperator, EventRouter router) {
            mReports = reportModelList;
            mDB = dbOperator;
            mRouter = router;
        }

        @Override
        public void run() {
            sendHttpReport(mReports);
        }

        // 上报操作开始
        private void sendHttpReport(List<HistoryDbModel> dbModelList) {
            if (dbModelList == null || dbModelList.isEmpty()) {
                return;
            }
            // Rows are grouped by URL and encryption setting, and each group is posted on its own.
            Map<List<String>, List<HistoryDbModel>> groups = new LinkedHashMap<>();
            for (HistoryDbModel model : dbModelList) {
                // The list key compares element by element and allows null, and LinkedHashMap
                // keeps first-seen order. Example: rows 1 (u1, e), 2 (u2, e), 3 (u1, e) give
                // groups [1, 3] and [2], so two requests.
                List<String> key = Arrays.asList(model.getUrl(), model.getEncrypt());
                List<HistoryDbModel> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(model);
            }
            for (List<HistoryDbModel> group : groups.values()) {
                // Every group holds at least one row, and all its rows share the URL and
                // encryption, so the first row supplies both.
                HistoryDbModel first = group.get(0);
                String url = first.getUrl();
                String encrypt = first.getEncrypt();
                // The IDs are fixed now so the callback deletes just this request's rows.
                long[] primaryKeys = new long[group.size()];
                for (int i = 0; i<group.size(); i++) {
                    primaryKeys[i] = group.get(i).getPrimaryID();
                }
                DeleteBySuccessCallback callback = new DeleteBySuccessCallback(primaryKeys);
                mRouter.postEvent(url, encrypt, group, callback);
            }
        }

        /**
         * Success deletes the sent rows by primary key; failure only logs, so the rows stay stored
         * for the history task until they expire.
         */
        private class DeleteBySuccessCallback implements IBaseHttpResponseCallback {

            private final long[] mDeletePrimaryIDs;

            private DeleteBySuccessCallback(long[] needDeletePrimaryIDs) {
                mDeletePrimaryIDs = needDeletePrimaryIDs;
            }

            private void deleteFromDb(final long[] primaryKeys) {
                if (mDB != null) {
                    mDB.deleteInPrimaryKey(HistoryDbModel.class, primaryKeys);
                }
            }

            @Override
            public void successCallback(IBaseHttpResponse httpResponse) {
                deleteFromDb(mDeletePrimaryIDs);
            }

            @Override
            public void failCallback(IHttpRequestError error) {
                SDKLog.e(TAG, "上报失败..." + error.getErrorCode() +" " + error.getErrorMessage());
            }
        }
    }



}
