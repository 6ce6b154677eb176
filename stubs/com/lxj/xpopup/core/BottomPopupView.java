// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves here.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content sits at the bottom of the screen, full width, no taller than
 * getMaxHeight() when that is set.
 */
public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // A plain FrameLayout that only caps the height; XPopup's bottom container also lets the
        // user drag the popup down to dismiss it, which this one does not.
        bottomPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxHeight = getMaxHeight();
                if (maxHeight > 0) {
                    int size = View.MeasureSpec.getSize(heightMeasureSpec);
                    int mode = View.MeasureSpec.getMode(heightMeasureSpec);
                    if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    ViewGroup getContentContainer() {
        return bottomPopupContainer;
    }
}
