/*
 * A linear layout manager whose vertical scrolling can be switched off, so that a list nested
 * inside another list leaves vertical drags to the outer one.
 */
package com.norlario.mudule.property.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭竖向滚动的 LinearLayoutManager, 嵌套在列表中的列表使用
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: a horizontal manager never scrolls vertically, even when
        // enabled.
        return isScrollEnabled && super.canScrollVertically();
    }
}
