/*
 * App bar scroll behavior that drops the base class's stop-of-nested-scroll handling while a fling
 * is marked. A fling sets the flag, the first non-touch pre-scroll clears it, and any stop events
 * that arrive in between are ignored.
 */
package com.welrator.coband.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class WhlBehavior extends AppBarLayout.Behavior {
    public WhlBehavior() {
        super();
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isFlinging = false;

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // While the flag is set, a stop reported as the fling begins does not run the base
        // handling.
        if (!isFlinging) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // In the nested scrolling API, type 1 is the non-touch kind, delivered while the fling
        // itself drives the scroll. From here on, stop events reach the base class again.
        if (type == 1) { // 这里是监听手指与屏幕交互，如果手指离开屏幕则关闭惯性滑动
            isFlinging = false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
