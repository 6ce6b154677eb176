package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出窗口的基类：子类填好 view 后调用 setViw()
 */
public class BasePopupWindow extends PopupWindow {

    protected View view;
    protected onSubmitListener onSubmit;

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * 以 view 为内容，宽度占满，点外面可关闭
     */
    protected void setViw() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface onSubmitListener {
        void onSubmit(String content);
    }

    public interface onItemSubmitListener {
        void onItemSubmit(String value, int position);
    }
}
