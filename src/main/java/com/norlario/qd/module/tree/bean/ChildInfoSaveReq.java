/*
 * Serves as the body for the save, avatar-change and update calls alike, so fields a call does not
 * fill stay at their defaults: null for Strings and 0 for babyRelation.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 添加/修改小孩信息请求
 */
public class ChildInfoSaveReq {

    private String childId;
    private String name;
    /**
     * An int, so an unset relation is 0 and indistinguishable from an explicit 0; babyRelationName
     * is stored separately and not derived from it, so the two can disagree.
     */
    private int babyRelation;
    private String babyRelationName;
    private String image;
    private String billpaymentInfoId;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBabyRelation() {
        return babyRelation;
    }

    public void setBabyRelation(int babyRelation) {
        this.babyRelation = babyRelation;
    }

    public String getBabyRelationName() {
        return babyRelationName;
    }

    public void setBabyRelationName(String babyRelationName) {
        this.babyRelationName = babyRelationName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBillpaymentInfoId() {
        return billpaymentInfoId;
    }

    public void setBillpaymentInfoId(String billpaymentInfoId) {
        this.billpaymentInfoId = billpaymentInfoId;
    }
}
