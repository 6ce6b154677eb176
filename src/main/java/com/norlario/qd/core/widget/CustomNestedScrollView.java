/*
 * Adds no behavior to NestedScrollView. It only forwards the three standard constructors, so it
 * can be created in code or inflated from XML, with or without a default style attribute.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 页面用的 NestedScrollView，滚动监听用 setOnScrollChangeListener。
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
