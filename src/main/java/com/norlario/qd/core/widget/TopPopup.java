/*
 * Shows a short message as an uppercase label inside a light-grey strip at the top of an
 * Activity's window, built from a TextView in a LinearLayout wrapped in a PopupWindow. The
 * constructor builds the views once; showPopup sets the text and queues the display on the decor
 * view, and dismissPopup hides it again.
 */
package com.norlario.qd.core.widget;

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

/**
 * 悬浮窗口
 */

public class TopPopup {

    private PopupWindow popupWindow;
    private Activity context;
    private TextView textButton;

    public TopPopup(Activity context){

        this.context = context;
        // 生成文本视图, 并设置宽高和边距
        textButton = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp.
        layoutParams.leftMargin = 40;
        layoutParams.rightMargin = 40;
        layoutParams.topMargin = 50;
        layoutParams.bottomMargin = 50;
        textButton.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(Color.parseColor("#f7f7fa"));
        linearLayout.addView(textButton);
        popupWindow = new PopupWindow(linearLayout,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTextColor(int color) {
        textButton.setTextColor(color);
    }

    // 显示 (str : 显示的内容)
    public void showPopup(String str) {
        if (textButton == null || popupWindow == null || context == null){
            return;
        }

        // str must not be null, since toUpperCase is called on it.
        textButton.setText(str.toUpperCase());

        popupWindow.setFocusable(true);
        // Being focusable with a background drawable lets a touch outside the popup or the back
        // key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        if (context == null){
            return;
        }

        // 投递到根视图后在顶部显示
        context.getWindow().getDecorView().getRootView().post(new Runnable() {
            @Override
            public void run() {
                // Runs only when the root view handles the posted Runnable, so the popup is not
                // shown against a view that is not yet attached; offsets 0,0 place it flush with
                // the top.
                popupWindow.showAtLocation(context.getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
            }
        });
    }

    public Activity getActivityByContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        // Walks base contexts down the wrapper chain until one is an Activity, and returns null
        // when the chain ends without one.
        while ((context instanceof ContextWrapper)) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // 移除 悬浮框
    public void dismissPopup(){
        // Skips the call when the popup is not showing, so repeated calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
