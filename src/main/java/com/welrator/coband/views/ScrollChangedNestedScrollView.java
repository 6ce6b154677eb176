/*
 * Passes every scroll-position change of this NestedScrollView to one optional listener, along
 * with the view and its new and old offsets, so callers can react to scrolling without
 * subclassing.
 */
package com.welrator.coband.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ScrollChangedNestedScrollView extends NestedScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(ScrollChangedNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held: setting another replaces it, and passing null detaches it.
     */
    private ScrollViewListener scrollViewListener = null;

    public ScrollChangedNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollChangedNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangedNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent's scroll handling runs first so it is done before the listener sees the new
        // offsets; with no listener set, this override behaves exactly like the parent.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
