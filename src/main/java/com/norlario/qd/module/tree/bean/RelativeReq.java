/*
 * One treeId field, shared by the role and relative-list calls.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 家长请求
 */
public class RelativeReq {

    private String treeId;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }
}
