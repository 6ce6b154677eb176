/*
 * Lets a NestedScrollView's scrolling be switched off at run time. While canScroll is false, it
 * never intercepts touch streams from its children, so they keep every event. It also drops the
 * nested-scroll distances that scrolling children hand up to it. Setting the flag back to true
 * restores the parent behaviour in both paths.
 */
package com.welrator.coband.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchScrollView extends NestedScrollView {
    /**
     * Starts true, so the view scrolls normally until setCanScroll(false) is called; it is read on
     * every intercept and nested-scroll callback.
     */
    private boolean canScroll = true;

    public TouchScrollView(@NonNull Context context) {
        super(context);
    }

    public TouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (canScroll) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * Both overloads are guarded because nested-scroll callbacks can arrive through either
     * signature; this one also carries the input type, touch or non-touch.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (canScroll) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
