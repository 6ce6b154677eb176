// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), which no registry serves here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown at the bottom of a RefreshLayout while it loads more.
 */
public interface RefreshFooter {

    /**
     * The library's version adds drag, state and colour callbacks.
     */
    View getView();

    /** Loading more has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Loading more has finished; returns how long the footer still wants to show, in ms. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows or clears the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
