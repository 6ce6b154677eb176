/*
 * Single childId field, used for both the child detail and child index requests.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 孩子详情请求
 */
public class ChildDetailReq {

    private String childId;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
