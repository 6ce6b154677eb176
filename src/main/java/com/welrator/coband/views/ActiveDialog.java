/*
 * Non-cancelable dialog that shows one image and passes image taps to an optional listener. It
 * closes through a close button or by itself after five seconds. onStart posts the timed dismiss
 * on a main-thread handler and onStop removes it, so each showing gets its own countdown and no
 * pending dismiss outlives the dialog.
 */
package com.welrator.coband.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.norlario.qd.core.R;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.MainHandler;

/**
 * @decrption  活动弹窗
 */
public class ActiveDialog extends Dialog {

    /**
     * Both views are looked up in onCreate, so they stay null until the dialog has been created by
     * showing it.
     */
    private ImageView iv_close, iv_img;
    private OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
    public ActiveDialog(@NonNull Activity activity) {
        super(activity, R.style.SelfMyDialog);
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.active_dialog_layout, null);
        setContentView(root);

        iv_img = root.findViewById(R.id.iv_img);
        iv_close = root.findViewById(R.id.iv_close);

        // Back presses and outside taps are both ignored, which leaves the close button and the
        // timer as the only ways to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        iv_close.setOnClickListener(v -> {
            ActiveDialog.this.dismiss();
        });

        iv_img.setOnClickListener(v -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onClick();
            }
        });
    }

    // 5秒后自动关闭
    private Runnable timeDismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The timed dismiss is skipped when the owner activity set in the constructor is
            // missing, finishing or destroyed.
            Activity activity = ActiveDialog.this.getOwnerActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            ActiveDialog.this.dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        MainHandler.getInstance().postDelayed(timeDismissRunnable, 5000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainHandler.getInstance().removeCallbacks(timeDismissRunnable);
    }

    /**
     * Needs onCreate to have run first, because iv_img is only assigned there.
     */
    public void setImage(Context context, String url) {
        ImageLoader.loadImg(context, url, 0, iv_img);
    }

    public interface OnDialogClickListener {
        void onClick();
    }
}
