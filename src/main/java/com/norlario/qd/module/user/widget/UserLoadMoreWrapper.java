/*
 * Adds nothing to LoadMoreWrapper; it only passes the wrapped adapter up under a user-module type
 * name.
 */
package com.norlario.qd.module.user.widget;

import android.support.v7.widget.RecyclerView;

import com.norlario.qd.core.widget.LoadMoreWrapper;

/**
 * 订单列表的加载更多底部栏：状态 1 加载中，2 加载完成，3 没有更多了（同 LoadMoreWrapper）。
 */
public class UserLoadMoreWrapper extends LoadMoreWrapper {

    public UserLoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
