/*
 * Calls onLoadMore when scrolling stops with the last item fully visible, but only if the latest
 * scroll moved toward the end of the list. The RecyclerView must use a LinearLayoutManager,
 * because the layout manager is cast to it.
 */
package com.norlario.qd.core.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    //是否向上滑动
    private boolean isSlidingUpward = false;
    //RecyclerView滑动到底,自动加载回调
    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的ItemPosition
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // 判断是否滚动到底部，并且是向上滑动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                onLoadMore();   //加载更多功能的代码
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved toward later items; the flag holds only the most
        // recent scroll delta.
        isSlidingUpward = dy > 0;
    }
}
