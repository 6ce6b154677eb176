// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), which no registry serves here.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A small progress shown while loading more; hidden once there is no more data.
 */
public class ClassicsFooter extends FrameLayout implements RefreshFooter {

    private final ProgressBar progress;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a progress bar is shown; the library's footer also shows an arrow and status text,
        // including a no-more-data message, which here is just a hidden spinner.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progress.setVisibility(noMoreData ? GONE : VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progress.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }
}
