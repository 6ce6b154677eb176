/*
 * Mirrors the other paged bodies: pageNumber and pageSize are strings with no range check, so "0"
 * or a negative value is kept as given.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for getArriveStationListByPage.
 */
public class SsgjRemindDebusRequest extends SsgjRequestBase {

    private String pageNumber;

    private String pageSize;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
