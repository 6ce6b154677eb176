// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), which no registry serves here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown at the top of a RefreshLayout while it refreshes.
 */
public interface RefreshHeader {

    /**
     * The library's version adds drag, state and colour callbacks.
     */
    View getView();

    /** The refresh has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh has finished; returns how long the header still wants to show, in ms. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
