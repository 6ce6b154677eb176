/*
 * SurfaceView whose measured size and surface buffer size can be forced through resize. Until
 * resize is called, or while either stored value is -1, it measures normally. resize stores the
 * size, fixes the buffer size through the holder, and requests a new layout so that onMeasure
 * reports the stored size.
 */
package com.welrator.coband.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {

    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 == this.mWidth || -1 == this.mHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The forced size ignores the parent's measure specs, so resize(640, 480) measures
            // 640×480 in any container.
            this.setMeasuredDimension(this.mWidth, this.mHeight);
        }

    }

    public void resize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        this.getHolder().setFixedSize(width, height);
        this.requestLayout();
        this.invalidate();
    }

}
