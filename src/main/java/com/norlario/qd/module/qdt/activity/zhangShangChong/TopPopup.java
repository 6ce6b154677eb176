/*
 * Builds a PopupWindow holding one TextView on a light grey background and shows it pinned to the
 * top of the owning activity's window. The constructor builds the view once, and later calls only
 * change the text, its color and whether the popup is showing. showPopup upper-cases the text and
 * posts the display onto the activity's root view.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TopPopup {
    private Activity context;
    private PopupWindow popupWindow;
    private TextView textButton;

    /**
     * Margins are pixel values; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the text spans its
     * row and the popup wraps its content.
     */
    public TopPopup(Activity activity) {
        this.context = activity;
        this.textButton = new TextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = 40;
        layoutParams.rightMargin = 40;
        layoutParams.topMargin = 50;
        layoutParams.bottomMargin = 50;
        this.textButton.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setBackgroundColor(Color.parseColor("#f7f7fa"));
        linearLayout.addView(this.textButton);
        this.popupWindow = new PopupWindow(linearLayout, -2, -2);
    }

    public void setTextColor(int color) {
        this.textButton.setTextColor(color);
    }

    public void showPopup(String text) {
        if ((this.textButton == null) || (this.popupWindow == null) || (this.context == null)) {
            return;
        }
        this.textButton.setText(text.toUpperCase());
        this.popupWindow.setFocusable(true);
        // Setting a background drawable together with focusable lets the popup close on an outside
        // touch or Back.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        if (this.context == null) {
            return;
        }
        // Posting defers showAtLocation to the UI thread's queue, after pending layout work, so
        // the root view has the window token it needs.
        this.context.getWindow().getDecorView().getRootView().post(new Runnable() {
            public void run() {
                TopPopup.this.popupWindow.showAtLocation(TopPopup.this.context.getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
            }
        });
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity. It
     * returns null when the chain ends at a context that is neither a wrapper nor an Activity.
     */
    public Activity getActivityByContext(Context context) {
        if ((context instanceof Activity)) {
            return (Activity) context;
        }
        while (((context instanceof ContextWrapper)) && (!(context instanceof Activity))) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if ((context instanceof Activity)) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * Does nothing when the popup is absent or not showing.
     */
    public void dismissPopup() {
        if ((this.popupWindow != null) && (this.popupWindow.isShowing())) {
            this.popupWindow.dismiss();
        }
    }
}
