/*
 * Supplies a ListView as the refreshable view and turns "scrolling stopped with the last row
 * visible" into onReachEnd, leaving the mode and refreshing checks to the base class. setAdapter
 * and setOnItemClickListener pass straight through to that ListView.
 */
package com.welrator.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView；滚动到最后一行时触发上拉加载。列表第一行是下拉刷新的头部，
 * 所以列表项的 position 比数据下标大 1
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // An empty, non-selectable header row is added before any adapter is set; this header is
        // why item click positions are offset by one.
        listView.addHeaderView(new FrameLayout(context), null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header row; with a header and 20 items the count is 21, so
                // the end is reached when position 20 is visible at the moment scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    onReachEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }
}
