/*
 * Package-private loading dialog that cannot be cancelled, sizes itself to its content and can
 * show an optional caption. Its views exist right after construction, because init runs from the
 * constructor.
 */
package com.norlario.qd.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlario.qd.core.R;

class LoadingDialog extends Dialog {
    private TextView title;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);
        init();
    }

    private void init() {
        // Together these block the back key and outside taps, so the owner must dismiss it in
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading_layout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        //初始化控件
        title = findViewById(R.id.tv_title);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so only calls whose
     * argument has static type String reach this method. It makes tv_title visible and does
     * nothing when the layout lacks that view.
     */
    public void setTitle(String titleStr) {
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        }
    }

}
