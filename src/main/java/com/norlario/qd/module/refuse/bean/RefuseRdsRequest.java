package com.norlario.qd.module.refuse.bean;


/**
 * One page of drop records.
 */
public class RefuseRdsRequest {

    private String userId;
    private String sanitationCoID;
    private int pageNo;
    private int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSanitationCoID() {
        return sanitationCoID;
    }

    public void setSanitationCoID(String sanitationCoID) {
        this.sanitationCoID = sanitationCoID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
