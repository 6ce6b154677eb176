package com.norlario.qd.module.refuse.bean;

import java.io.Serializable;

/**
 * Whether a drop was recorded for the shown code, and the record.
 */
public class CheckSortResponse implements Serializable {

    private boolean found;
    private RecordBean record;

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public static class RecordBean implements Serializable {
        private Double bp;

        public Double getBp() {
            return bp;
        }

        public void setBp(Double bp) {
            this.bp = bp;
        }

    }
}
