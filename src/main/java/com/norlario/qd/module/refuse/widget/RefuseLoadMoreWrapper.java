package com.norlario.qd.module.refuse.widget;

import android.support.v7.widget.RecyclerView;

import com.norlario.qd.core.widget.LoadMoreWrapper;

/**
 * 投放记录列表的加载更多底部栏：1 加载中，2 加载完成，3 没有更多
 */
public class RefuseLoadMoreWrapper extends LoadMoreWrapper {

    public RefuseLoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
