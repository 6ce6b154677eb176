/*
 * After every scroll change, checks whether the visible bottom edge has reached the first child's
 * measured height. If it has, the registered listener is called.
 */
package com.norlario.qd.module.pay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener once the content has been scrolled to the bottom.
 */
public class ScrollBottomScrollView extends ScrollView {

    private OnScrollBottomListener listener;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers the single listener, replacing any earlier one. Passing null removes it.
     */
    public void onScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Fires on every scroll event while the view is at the bottom, not just once. For example,
        // t 900 plus a height of 600 reaches a child 1500 high.
        if (listener != null && child != null && t + getHeight() >= child.getMeasuredHeight()) {
            listener.scrollToBottom();
        }
    }

    public interface OnScrollBottomListener {
        void scrollToBottom();
    }
}
