/*
 * Holds one page of a paged pay-code query: the page number, the page count, the total record
 * count and the records. It is a plain serializable bean that is filled through its setters and
 * read back through its getters.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pay-code records.
 */
public class QrPayListQueryResponse implements Serializable {

    private int current;
    private int pages;
    private int total;
    /**
     * Stays null until setRecords is called. The getter returns this same list, so callers share
     * it.
     */
    private List<QrPayListQueryResult> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QrPayListQueryResult> getRecords() {
        return records;
    }

    public void setRecords(List<QrPayListQueryResult> records) {
        this.records = records;
    }
}
