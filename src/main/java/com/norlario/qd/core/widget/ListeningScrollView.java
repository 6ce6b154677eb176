/*
 * A ScrollView that reports its vertical scroll offset to one optional listener on every scroll
 * change. Setting a new listener replaces the old one, and setting null stops the reports.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听纵向滚动位置的 ScrollView。
 */
public class ListeningScrollView extends ScrollView {

    public interface ScrollYViewListener {
        void onScrollY(int scrollY);
    }

    private ScrollYViewListener scrollYViewListener;

    public ListeningScrollView(Context context) {
        super(context);
    }

    public ListeningScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListeningScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollYViewListener(ScrollYViewListener listener) {
        this.scrollYViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // sees t, the new top offset in pixels. Horizontal changes are not reported separately.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollYViewListener != null) {
            scrollYViewListener.onScrollY(t);
        }
    }
}
