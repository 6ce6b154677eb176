/*
 * Pairs a bill detail id with a dept id; eduPay fills both from its arguments without checking
 * either for null or empty.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 教育缴费请求
 */
public class EduPayReq {

    private String billDetailId;
    private String deptId;

    public String getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(String billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
