/*
 * Reply to a record query: a record count, the page number, a next-page flag and the list of
 * RecordBean entries for that page.
 */
package com.norlario.qd.module.pay.bean;

import java.util.List;

public class RecordResponse {

    private int recordNum;
    private int page;
    /**
     * Held as an int, not a boolean, so any comparison must use the exact value the server sends.
     */
    private int nextpageFlag;
    /**
     * Stays null until set, so callers should check for null before iterating.
     */
    private List<RecordBean> orderDetail;

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getNextpageFlag() {
        return nextpageFlag;
    }

    public void setNextpageFlag(int nextpageFlag) {
        this.nextpageFlag = nextpageFlag;
    }

    public List<RecordBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<RecordBean> orderDetail) {
        this.orderDetail = orderDetail;
    }
}
