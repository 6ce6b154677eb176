// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves here.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content hangs below the builder's atView: aligned to the view's right edge when
 * the view is in the right half of the screen, else to its left edge, moved by offsetX.
 */
public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    ViewGroup getContentContainer() {
        return attachPopupContainer;
    }

    /**
     * This stub always hangs the content below atView, whereas XPopup's AttachPopupView shows it
     * above atView when there is too little room below.
     */
    @Override
    void placeContent(ViewGroup decorView) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        if (popupInfo.atView == null) {
            params.gravity = Gravity.CENTER;
            params.setMargins(0, 0, 0, 0);
        } else {
            int[] decor = new int[2];
            int[] at = new int[2];
            decorView.getLocationOnScreen(decor);
            popupInfo.atView.getLocationOnScreen(at);
            int left = at[0] - decor[0];
            int top = at[1] - decor[1] + popupInfo.atView.getHeight();
            int right = left + popupInfo.atView.getWidth();
            int width = decorView.getWidth() > 0 ? decorView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            if (left + popupInfo.atView.getWidth() / 2 > width / 2) {
                params.gravity = Gravity.TOP | Gravity.END;
                params.setMargins(0, top, width - right - popupInfo.offsetX, 0);
            } else {
                params.gravity = Gravity.TOP | Gravity.START;
                params.setMargins(left + popupInfo.offsetX, top, 0, 0);
            }
        }
        attachPopupContainer.setLayoutParams(params);
    }
}
