/*
 * Shows a timeout prompt with two full-width buttons and forwards each press to one listener. The
 * layout is built in code in onCreate rather than inflated. The listener can be set or swapped at
 * any time, because the click handlers read mListener only when pressed.
 */
package com.norlario.qd.module.face.baiduface.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活体检测超时的弹框：“重新采集”或“返回”，结果交给 OnTimeoutDialogClickListener。
 */
public class TimeoutDialog extends Dialog {

    /**
     * May stay null, in which case both buttons do nothing. Neither handler dismisses the dialog
     * itself, so the listener must do that when needed.
     */
    private OnTimeoutDialogClickListener mListener;

    public TimeoutDialog(Context context) {
        super(context);
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Converts 16 dp to pixels and uses the result as padding on all sides; for example,
        // density 2.0 gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("人脸采集超时");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        Button recollect = new Button(context);
        recollect.setText("重新采集");
        recollect.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRecollect();
            }
        });
        root.addView(recollect, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onReturn();
            }
        });
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Both callbacks run on the UI thread, straight from the button click.
     */
    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }
}
