/*
 * Collects the page spans gathered for one harvest, together with a scene count, a page count and
 * a running total duration, and turns them into either a JSON array or a protobuf Records builder.
 * Counts are set directly, duration builds up through addDuration, and spans are added one at a
 * time; clear resets everything for reuse. Both serializers write the three counters first and
 * then one entry per non-null span, in insertion order.
 */
package com.networkbench.agent.impl.trace;

import com.networkbench.agent.proto.Payloads;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class PageSpans extends HarvestableArray {
    private static final AgentLog log = AgentLogManager.getAgentLog();
    /**
     * A copy-on-write list lets the serializers iterate over a snapshot while other threads keep
     * adding spans; the field is public, so callers may also add to it directly, including nulls,
     * which serialization skips.
     */
    public final Collection<PageSpan> pageSpans = new CopyOnWriteArrayList();
    private int totalDuration;
    private int sceneCount;
    private int pageCount;


    public PageSpans() {
        totalDuration = 0;
        sceneCount = 0;
        pageCount = 0;
    }

    /**
     * A null copy leaves the counters at zero and the list empty. The spans are shared, not
     * cloned, so both objects refer to the same PageSpan instances.
     */
    public PageSpans(PageSpans copy) {

        if (copy == null) {
            return;
        }
        totalDuration = copy.getTotalDuration();
        sceneCount = copy.getSceneCount();
        pageCount = copy.getPageCount();

        Collection<PageSpan> spans = copy.pageSpans;
        if (spans != null) {
            pageSpans.addAll(spans);
        }
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number.
     */
    public void addDuration(int duration) {
        this.totalDuration += duration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Null spans are silently dropped.
     */
    public void addPageSpan(PageSpan pageSpanc) {
        if (pageSpanc != null) {
            try {
                pageSpans.add(pageSpanc);
            } catch (Exception e) {
                log.debug("addPageSpans occur an error " + e);
            }
        }
    }

    /**
     * For 2 scenes, 3 pages, 1500 total duration and one span the result is [2,3,1500,[[...span
     * fields...]]].
     */
    @Override
    public JsonArray asJsonArray() {

        JsonArray arr = new JsonArray();
        arr.add(new JsonPrimitive(sceneCount));
        arr.add(new JsonPrimitive(pageCount));
        arr.add(new JsonPrimitive(totalDuration));

        JsonArray traceArray = new JsonArray();
        for (Iterator localIterator = pageSpans.iterator(); localIterator.hasNext(); ) {
            PageSpan pagespan;
            JsonArray item;
            pagespan = (PageSpan) localIterator.next();
            if (pagespan != null) {
                item = pagespan.asJsonArray();
                traceArray.add(item);
            }
        }
        arr.add(traceArray);
        return arr;
    }

    /**
     * Each span's asDataFormat result is cast to Payloads.Record.Builder, so any other return type
     * throws ClassCastException here.
     */
    @Override
    public q.a asDataFormat() {
        Payloads.Records.Builder recordsBuilder = Payloads.Records.newBuilder();
        recordsBuilder.setFirst(sceneCount);
        recordsBuilder.setSecond(pageCount);
        recordsBuilder.setThird(totalDuration);

        for (PageSpan pagespan : pageSpans) {
            if (pagespan != null) {
                recordsBuilder.addItems((Payloads.Record.Builder) pagespan.asDataFormat());
            }
        }

        return recordsBuilder;
    }


    public void clear() {
        this.sceneCount = 0;
        this.pageCount = 0;
        this.totalDuration = 0;
        this.pageSpans.clear();
    }
}
