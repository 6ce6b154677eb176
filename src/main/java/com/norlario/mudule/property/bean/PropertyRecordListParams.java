/*
 * Request body for one page of a user's payment records. pageNum and pageSize are ints that start
 * at 0 when unset, so callers set both before sending.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 缴费记录参数
 */
public class PropertyRecordListParams {

    private String userId;
    private int pageNum;
    private int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
