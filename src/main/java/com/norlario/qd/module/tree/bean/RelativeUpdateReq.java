/*
 * Sends a tree id with a list of RelativeBean entries; the list is held by reference, not copied,
 * and may be null.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

/**
 * 更新家长权限请求
 */
public class RelativeUpdateReq {

    private String treeId;
    private List<RelativeBean> list;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public List<RelativeBean> getList() {
        return list;
    }

    public void setList(List<RelativeBean> list) {
        this.list = list;
    }
}
