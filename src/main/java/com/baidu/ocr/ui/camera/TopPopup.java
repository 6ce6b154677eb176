/*
 * Builds a popup holding one text view on a light grey background and shows it pinned to the top
 * of the owning activity's window. The constructor creates the views and window once, showPopup
 * sets the text and posts the display to the root view, and dismissPopup hides it if visible.
 * getActivityByContext is standalone.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TopPopup {
    private Activity context;
    private PopupWindow popupWindow;
    private TextView textButton;

    public TopPopup(Activity context) {
        this.context = context;
        textButton = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Margins are raw pixels, so the space around the text shrinks on denser screens.
        layoutParams.leftMargin = 40;
        layoutParams.rightMargin = 40;
        layoutParams.topMargin = 50;
        layoutParams.bottomMargin = 50;
        textButton.setLayoutParams(layoutParams);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.parseColor("#f7f7fa"));
        layout.addView(textButton);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTextColor(int color) {
        textButton.setTextColor(color);
    }

    public void showPopup(String text) {
        if (textButton == null ||
                popupWindow == null ||
                context == null) {
            return;
        }

        // text must be non-null; it is upper-cased with the default locale.
        textButton.setText(text.toUpperCase());
        popupWindow.setFocusable(true);
        // A background drawable plus focus lets outside touches and the back key dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        if (context == null)
        {
            return;
        };

        // Posting defers the show until the root view is attached and has a window token; showing
        // immediately during startup can fail.
        context.getWindow().getDecorView().getRootView().post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(context.getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
            }
        });
    }

    public Activity getActivityByContext(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        }

        // Walks the chain of base contexts, returning null when none is an Activity, as with an
        // application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
