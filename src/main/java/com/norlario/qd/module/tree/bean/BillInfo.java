/*
 * Holds one bill entry of a child, the element type of both bill lists in ChildIndexRes, with its
 * name, period, amount, order status, like flag and time fields. It implements MultiItemEntity
 * from the BaseRecyclerViewAdapterHelper library, so a multi-type list adapter can give each entry
 * a layout by its contentType; the two constants name the values expected there.
 */
package com.norlario.qd.module.tree.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillInfo implements MultiItemEntity {
    //    无法缴费项
    public static final int TYPE_1 = 1;
    //    缴费项
    public static final int TYPE_2 = 2;

    private String billName;
    private int payMonth;
    /**
     * Drives the row layout through getItemType; it stays 0 unless the response or setContentType
     * supplies a value, and 0 matches neither TYPE_1 nor TYPE_2.
     */
    private int contentType;
    private String studentId;
    private int orderStatus;
    private String payRelation;
    private int payMoney;
    private int payDay;
    private String deptId;
    private int likeFlag;
    private String payTimeDesc;


    /**
     * BillLikeReq has a field of the same name, so this id can go straight into a like request for
     * this entry.
     */
    private String billDetailId;
    private long payTime;
    private long billPayBeginTime;
    private long billPayEndTime;

    private long payYear;


    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * The multi-item adapter asks each entry for this value to choose its view type, so it returns
     * contentType unchanged: an entry with contentType 2 (TYPE_2) is rendered with whatever layout
     * the adapter registered for 2, and changing contentType changes the row layout.
     */
    @Override
    public int getItemType() {
        return contentType;
    }

    public String getPayTimeDesc() {
        return payTimeDesc;
    }

    public void setPayTimeDesc(String payTimeDesc) {
        this.payTimeDesc = payTimeDesc;
    }

    public String getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(String billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public long getBillPayBeginTime() {
        return billPayBeginTime;
    }

    public void setBillPayBeginTime(long billPayBeginTime) {
        this.billPayBeginTime = billPayBeginTime;
    }

    public long getBillPayEndTime() {
        return billPayEndTime;
    }

    public void setBillPayEndTime(long billPayEndTime) {
        this.billPayEndTime = billPayEndTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayDay() {
        return payDay;
    }

    public void setPayDay(int payDay) {
        this.payDay = payDay;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(int payMonth) {
        this.payMonth = payMonth;
    }

    public String getPayRelation() {
        return payRelation;
    }

    public void setPayRelation(String payRelation) {
        this.payRelation = payRelation;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getPayYear() {
        return payYear;
    }

    public void setPayYear(long payYear) {
        this.payYear = payYear;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
