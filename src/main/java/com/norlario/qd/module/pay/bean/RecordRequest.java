/*
 * Request body for a transaction-record query, built on BaseRequest. It carries a begin and end
 * date, a query mode, a page number and two further paging strings, pnBusidate and pnRowRecord.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class RecordRequest extends BaseRequest {

    private String beginDate;
    private String endDate;
    /**
     * An int that stays 0 until setQueryMode is called.
     */
    private int queryMode;
    /**
     * An int that stays 0 until setPage is called.
     */
    private int page;
    /**
     * A String, like busidate on RecordBean.
     */
    private String pnBusidate;
    /**
     * A String, like rowRecord on RecordBean.
     */
    private String pnRowRecord;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(int queryMode) {
        this.queryMode = queryMode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPnBusidate() {
        return pnBusidate;
    }

    public void setPnBusidate(String pnBusidate) {
        this.pnBusidate = pnBusidate;
    }

    public String getPnRowRecord() {
        return pnRowRecord;
    }

    public void setPnRowRecord(String pnRowRecord) {
        this.pnRowRecord = pnRowRecord;
    }
}
