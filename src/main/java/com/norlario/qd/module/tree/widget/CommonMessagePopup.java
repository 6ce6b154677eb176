/*
 * Shows a centered modal message popup with an optional title, an optional message and up to two
 * buttons, all configured through the nested Builder. The Builder's setters fill a Params holder.
 * create() wraps a new popup with XPopup, using a shadowed background and no shift for the
 * keyboard, and then attaches that same Params object. When the popup's content is created,
 * onCreate reads Params to decide which views are visible, which labels they show and which
 * listeners their clicks go to. The constructor is private, so create() is the only way to get an
 * instance with Params set.
 */
package com.norlario.qd.module.tree.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.module.tree.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonMessagePopup extends CenterPopupView {

    TextView tree_dialog_title;

    TextView tree_dialog_message;

    TextView tree_dialog_ok;

    TextView tree_dialog_cancel;
    ImageView tree_dialog_close;

    /**
     * Assigned by Builder.create after construction and read in onCreate. It is the Builder's own
     * instance, so setter calls made on the Builder after create() still change it until onCreate
     * runs.
     */
    private Params mParams;

    private CommonMessagePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tree_popup_common_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here, after the layout is inflated, so these fields stay null before
        // onCreate.
        tree_dialog_close=(ImageView)findViewById(R.id.tree_dialog_close) ;
        tree_dialog_title = (TextView) findViewById(R.id.tree_dialog_title);
        tree_dialog_message = (TextView) findViewById(R.id.tree_dialog_message);
        tree_dialog_ok = (TextView) findViewById(R.id.tree_dialog_ok);
        tree_dialog_cancel = (TextView) findViewById(R.id.tree_dialog_cancel);
        tree_dialog_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null title hides the title with INVISIBLE, so it keeps its space in the layout, while
        // a null message uses GONE and takes no space.
        if (mParams.title != null) {
            tree_dialog_title.setVisibility(VISIBLE);
            tree_dialog_title.setText(mParams.title);
        } else {
            tree_dialog_title.setVisibility(INVISIBLE);
        }
        if (mParams.message != null) {
            tree_dialog_message.setVisibility(VISIBLE);
            tree_dialog_message.setText(mParams.message);
        } else {
            tree_dialog_message.setVisibility(GONE);
        }
        // The confirm button shows when either a label or a listener is set; with only a listener
        // it falls back to a fixed default label. If no listener is set, this method attaches no
        // click handler to the button.
        if (mParams.confirm != null || mParams.onClickListenerConfirm != null) {
            tree_dialog_ok.setVisibility(VISIBLE);
            tree_dialog_ok.setText(mParams.confirm != null ? mParams.confirm : "确定");
            if (mParams.onClickListenerConfirm != null) {
                tree_dialog_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup passes itself so the listener can dismiss it or reach its
                        // views.
                        mParams.onClickListenerConfirm.onClick(CommonMessagePopup.this, v);

                    }
                });
            }
        } else {
            tree_dialog_ok.setVisibility(GONE);
        }

        // Same rule as confirm: a listener alone is enough to show the cancel button with its
        // fixed default label.
        if (mParams.cancel != null || mParams.onClickListenerCancel != null) {
            tree_dialog_cancel.setVisibility(VISIBLE);
            tree_dialog_cancel.setText(mParams.cancel != null ? mParams.cancel : "取消");
            if (mParams.onClickListenerCancel != null) {
                tree_dialog_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mParams.onClickListenerCancel.onClick(CommonMessagePopup.this, v);

                    }
                });
            }
        } else {
            tree_dialog_cancel.setVisibility(GONE);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface OnClickPopupListener {
        void onClick(CommonMessagePopup popup, View v);
    }

    /**
     * Each setter overwrites only its own fields and returns the builder for chaining.
     * setConfirm(String) and setCancel(String) keep any listener set earlier, while the
     * two-argument forms replace both the label and the listener, even with null.
     */
    public static class Builder {
        private Params mParams = new Params();

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mParams.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            mParams.message = message;
            return this;
        }

        public Builder setConfirm(String confirm) {
            mParams.confirm = confirm;
            return this;
        }

        public Builder setConfirm(String confirm, OnClickPopupListener onClickListenerConfirm) {
            mParams.confirm = confirm;
            mParams.onClickListenerConfirm = onClickListenerConfirm;
            return this;
        }

        public Builder setCancel(String cancel) {
            mParams.cancel = cancel;
            return this;
        }

        public Builder setCancel(String cancel, OnClickPopupListener onClickListenerCancel) {
            mParams.cancel = cancel;
            mParams.onClickListenerCancel = onClickListenerCancel;
            return this;
        }

        public Builder setConfirmOnClick(OnClickPopupListener onClickListenerConfirm) {
            mParams.onClickListenerConfirm = onClickListenerConfirm;
            return this;
        }

        public Builder setCancelOnClick(OnClickPopupListener onClickListenerCancel) {
            mParams.onClickListenerCancel = onClickListenerCancel;
            return this;
        }


        /**
         * The cast relies on asCustom returning the same popup instance that was passed to it.
         */
        public CommonMessagePopup create() {
            CommonMessagePopup commonMessagePopup = (CommonMessagePopup) new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .asCustom(new CommonMessagePopup(mContext));
            commonMessagePopup.mParams = mParams;
            return commonMessagePopup;
        }
    }

    private static class Params {
        String title;
        String message;
        String confirm;
        String cancel;
        OnClickPopupListener onClickListenerConfirm;
        OnClickPopupListener onClickListenerCancel;

    }

}
