/*
 * Request body for AppApiService.setChildBillLike: on top of what BaseRequest carries, it names
 * the child and the bill detail entry and gives an int thumbUp value.
 */
package com.norlario.qd.module.tree.bean;

import com.norlario.qd.core.base.BaseRequest;

public class BillLikeReq extends BaseRequest{
    private String childId;

    private String billDetailId;

    private int thumbUp;

    public String getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(String billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }
}
