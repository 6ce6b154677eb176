/*
 * Generic page wrapper that AppModule uses with MessageInfoVO as T. The two ints read 0 when
 * unset, so a totalPage of 0 means no pages, and list may be null rather than empty.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MessageIndexVO<T> {

    //当前页数据
    private List<T> list;
    //总页数
    private int totalPage;
    //未读数
    private int unReadCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
