/*
 * Names a tree and the ids to delete from it; the list is kept by reference and may be null or
 * empty, which this class does not check.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

/**
 * 删除家长请求
 */
public class RelativeDeleteReq {

    private String treeId;
    private List<String> list;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
