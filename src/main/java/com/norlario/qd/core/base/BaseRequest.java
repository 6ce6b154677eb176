/*
 * Paging fields shared by request bodies, each with a getter and setter.
 */
package com.norlario.qd.core.base;

/**
 * Base of the request bodies posted with @Body. Paging defaults to the first page of ten rows;
 * requests that do not page override the accessors.
 */
public class BaseRequest {

    /**
     * Pages count from 1, so the second page of ten rows is pageIndex 2 with pageSize 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public BaseRequest() {
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
