/*
 * Contract for the event reporter: build a tag's queue chain from configs, report single or crash
 * events under that tag, and schedule resending of stored history.
 */
package xyz.calretra.common.v2.analyse.publish;

import java.util.List;
import java.util.concurrent.TimeUnit;

import xyz.calretra.common.v2.analyse.model.IBaseEventReportModel;

public interface IEventAnalyser {
    public void initializeQueueLinked(List<IEventConfigModel> configs, String tag);
    public void reportRealtimeEvent(IBaseEventReportModel event, String tag);
    public void scheduleHistoryEvent(long delay, long period, TimeUnit timeUnit);
    public void reportCrashEvent(List<IBaseEventReportModel> crash, String tag);
}
