/*
 * One page of a paged coupon query.
 */
package com.norlario.qd.core.bean;

import java.util.List;

/**
 * 我的优惠券分页结果：one page of coupons and the number of pages.
 */
public class MyCoupansResult {

    /**
     * Total page count, which callers can use to know when to stop asking for the next page.
     */
    private int pages;
    private List<CoupanBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CoupanBean> getRecords() {
        return records;
    }

    public void setRecords(List<CoupanBean> records) {
        this.records = records;
    }
}
