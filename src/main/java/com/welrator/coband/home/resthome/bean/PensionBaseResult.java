/*
 * Holds one page of rest home records together with pages. Both are stored as set: pages is 0 and
 * records null until set.
 */
package com.welrator.coband.home.resthome.bean;

import com.welrator.coband.net.bean.RestHomeResult;
import java.util.List;

/**
 * A page of rest homes.
 */
public class PensionBaseResult {

    /**
     * A primitive int, so it reads 0 when never set, never null.
     */
    private int pages;
    private List<RestHomeResult> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RestHomeResult> getRecords() {
        return records;
    }

    public void setRecords(List<RestHomeResult> records) {
        this.records = records;
    }
}
