/*
 * Holds one page of a paged reply, as getOrgOrderList returns it with OrderResponse records. pages
 * and total stay 0 and records stays null until the reply sets them.
 */
package com.welrator.coband.my.trader.bean;

import java.util.List;

/**
 * A page of records.
 */
public class PageResult<T> {

    private int pages;
    private int total;
    private List<T> records;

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

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
