/*
 * One link in a tag's chain: events whose code is in its config become stored rows gathered in a
 * PollByLimitOrWaitTimeList built from the config's count and time, and other events go to the
 * next queue. Each row is inserted through the listener before it is added, and batches the list
 * polls reach the listener's reportToServer through PollListener. initQueue must run before any
 * event is reported, because reporting uses the list and config it sets.
 */
package xyz.calretra.common.v2.analyse.work;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.analyse.model.IBaseEventReportModel;
import xyz.calretra.common.v2.analyse.model.impl.HistoryDbModel;
import xyz.calretra.common.v2.analyse.publish.IEventConfigModel;
import xyz.calretra.common.v2.tool.str.RegexUtil;

public class EventQueue {

    private final PollListener mPollListener;
    private final String mApiKey;

    private PollByLimitOrWaitTimeList<HistoryDbModel> realTimeEventList;
    private IEventConfigModel  mEventModel;
    private EventQueue                                   mNextQueue;
    private IQueueHandlerListener                        mQueueListener;

    interface IQueueHandlerListener {
        public void insertToDb(HistoryDbModel dbModel);
        public void reportToServer(List<HistoryDbModel> dbModelList);
    }

    EventQueue(String apiKey) {
        mApiKey = apiKey;
        mPollListener = new PollListener();
    }

    void setQueueListener(IQueueHandlerListener queueListener) {
        mQueueListener = queueListener;
    }

    void initQueue(IEventConfigModel eventModel) {
        mEventModel = eventModel;
        // The time is read as milliseconds; null or non-numeric text gives 0. Example: "5000"
        // gives 5000, "5s" gives 0.
        String time = mEventModel.getTime();
        long milliSeconds = 0;
        try {
            milliSeconds = Long.parseLong(time);
        } catch (NumberFormatException ignore) {
            // do nothing
        }
        realTimeEventList = new PollByLimitOrWaitTimeList<>(mEventModel.getCount(), milliSeconds);
    }

    void setNextQueue(EventQueue nextQueue) {
        mNextQueue = nextQueue;
    }

    /**
     * A config with no codes accepts nothing, so every event passes down the chain.
     */
    private boolean canHandleEvent(IBaseEventReportModel reportModel) {
        boolean retVal = false;
        if (mEventModel != null && mEventModel.getCodes() != null && !mEventModel.getCodes().isEmpty()) {
            retVal = mEventModel.getCodes().contains(reportModel.getEventCode());
        }
        return retVal;
    }

    private void dispatchRealtimeEventToNext(IBaseEventReportModel event) {
        // The last queue has no next, so an event that no queue accepts is dropped here.
        if (mNextQueue != null) {
            mNextQueue.reportRealtimeEvent(event);
        }
    }

    void reportRealtimeEvent(IBaseEventReportModel reportModel) {
        realTimeEventList.setSizeListener(mPollListener);
        if (canHandleEvent(reportModel)){
            HistoryDbModel dbModel = mappingDbModel(reportModel);
            // An accepted event is dropped, not passed on, when the config's macro template or URL
            // is empty.
            if (dbModel != null) {
                // Inserting first gives the row its primary ID and marks it as queued before it
                // can join a batch.
                callbackInsert(dbModel);
                realTimeEventList.add(dbModel);
            }
        }
        else {
            dispatchRealtimeEventToNext(reportModel);
        }
    }

    private void callbackInsert(HistoryDbModel dbModel) {
        if (mQueueListener != null) {
            mQueueListener.insertToDb(dbModel);
        }
    }

    private void callbackReport(List<HistoryDbModel> dbModelList) {
        if (mQueueListener != null) {
            mQueueListener.reportToServer(dbModelList);
        }
    }

    /**
     * Fills the config's macro template from the event's replacement map via RegexUtil; that text
     * is the row's payload, stamped with the current time.
     */
    private HistoryDbModel mappingDbModel(IBaseEventReportModel reportModel) {
        String macros = mEventModel.getMacros();
        String url = mEventModel.getUploadURL();
        String encrypt = mEventModel.getAcceptEncrypt();
        if (TextUtils.isEmpty(macros) || TextUtils.isEmpty(url)) {
            return null;
        }
        HistoryDbModel dbModel = new HistoryDbModel();
        Map<String, String> replaceMap = reportModel.getMacrosReplaceMap();
        dbModel.setUrl(url);
        dbModel.setEncrypt(encrypt);
        dbModel.setApiKey(mApiKey);
        dbModel.setStoreTime(System.currentTimeMillis());
        dbModel.setMacros(RegexUtil.replaceMacros(macros, replaceMap));
        return dbModel;
    }


    private class PollListener implements PollByLimitOrWaitTimeList.PollListener{
        @Override
        public void onListPoll(List pollModelList){
            callbackReport(pollModelList);
        }
    }
}
