/*
 * One page of institutions; pages is the total page count, against which a loader can tell whether
 * more pages remain.
 */
package com.welrator.coband.home.bean;

import java.util.List;

/**
 * A page of institutions.
 */
public class SmartEduOrgListResult {

    private int pages;
    private List<SmartEduOrgBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<SmartEduOrgBean> getRecords() {
        return records;
    }

    public void setRecords(List<SmartEduOrgBean> records) {
        this.records = records;
    }
}
