/*
 * Builds a generic message dialog with a title, message, two buttons and a close icon. The
 * constructor creates the Dialog, inflates the layout, sets the width to 80% of the screen and
 * makes the dialog non-cancelable by default. Each setter changes the views immediately and
 * returns the builder for chaining. The title, the negative button and the close icon start hidden
 * and appear only when set. Button clicks dismiss the dialog first and then run the caller's
 * listener. show only displays the dialog while the owning Activity is neither finishing nor
 * destroyed.
 */
package com.norlario.qd.module.pay.wallet.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.R;

public class WalletCommonDialog {
    public static class Builder {

        // 两个按钮都存在的情况
        private boolean hasPos = false;
        private boolean hasNeg = false;
        private Activity mContext;
        private Dialog mDialog;

        private ViewHolder mViewHolder;

        /**
         * An Activity is required because show checks isDestroyed and isFinishing. initView must
         * run before setCancelable, which uses mDialog.
         */
        public Builder(Activity context) {
            mContext = context;
            initView();
            // 默认反馈弹窗点击外部不能取消
            setCancelable(false);
        }

        /**
         * Looks up the views once, then hides the optional title, negative button and close icon
         * so they appear only when a setter asks for them.
         */
        class ViewHolder {
            TextView tvTitle;
            TextView tvMessage;
            TextView tvPositiveButton;
            TextView tvNegativeButton;
            ImageView ivClose;

            public ViewHolder(View dialogView) {
                tvTitle = dialogView.findViewById(R.id.dialog_title);
                tvMessage = dialogView.findViewById(R.id.dialog_message);
                tvPositiveButton = dialogView.findViewById(R.id.dialog_positive);
                tvNegativeButton = dialogView.findViewById(R.id.dialog_negative);
                ivClose = dialogView.findViewById(R.id.dialog_close);
                tvTitle.setVisibility(View.GONE);
                tvNegativeButton.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        }

        public Builder setTitle(CharSequence title) {
            return setTitle(title, -1);
        }

        /**
         * A colorId of -1 keeps the layout's color. Any non-negative value is resolved as a color
         * resource id.
         */
        public Builder setTitle(CharSequence title, int colorId) {
            mViewHolder.tvTitle.setVisibility(View.VISIBLE);
            mViewHolder.tvTitle.setText(title);
            if (colorId >= 0) {
                // Because a resource id is expected, a packed ARGB value such as 0xFFFF0000 is
                // negative as an int and is ignored.
                mViewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(titleId, -1);
        }

        public Builder setTitle(int titleId, int colorId) {
            mViewHolder.tvTitle.setVisibility(View.VISIBLE);
            mViewHolder.tvTitle.setText(titleId);
            if (colorId >= 0) {
                mViewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            return setMessage(message, -1);
        }

        /**
         * The message view is never hidden by ViewHolder, so this only sets its text and,
         * optionally, its color.
         */
        public Builder setMessage(CharSequence message, int colorId) {
            mViewHolder.tvMessage.setText(message);
            if (colorId >= 0) {
                mViewHolder.tvMessage.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            return this;
        }

        public Builder setMessage(int titleId) {
            return setMessage(titleId, -1);
        }

        public Builder setMessage(int messageId, int colorId) {
            mViewHolder.tvMessage.setText(messageId);
            if (colorId >= 0) {
                mViewHolder.tvMessage.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mViewHolder.tvMessage.setGravity(gravity);
            return this;
        }

        public Builder setPositiveButton(CharSequence positive,
                                         android.view.View.OnClickListener listener) {
            return setPositiveButton(positive, listener, -1);
        }

        /**
         * Calling this again replaces the text and the click handler. A null listener still
         * dismisses on click.
         */
        public Builder setPositiveButton(CharSequence positive, android.view.View.OnClickListener listener, int colorId) {
            mViewHolder.tvPositiveButton.setVisibility(View.VISIBLE);
            hasPos = true;
            mViewHolder.tvPositiveButton.setText(positive);
            if (colorId >= 0) {
                mViewHolder.tvPositiveButton.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            mViewHolder.tvPositiveButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the listener runs lets the listener open another dialog
                    // without the two overlapping.
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setNegativeButton(CharSequence negtive, final android.view.View.OnClickListener listener) {
            return setNegativeButton(negtive, listener, -1);
        }

        /**
         * Mirrors setPositiveButton: it reveals the negative button, dismisses on click, then
         * forwards the click.
         */
        public Builder setNegativeButton(CharSequence negtive, final android.view.View.OnClickListener listener, int colorId) {
            mViewHolder.tvNegativeButton.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvNegativeButton.setText(negtive);
            if (colorId >= 0) {
                mViewHolder.tvNegativeButton.setTextColor(ContextCompat.getColor(mContext, colorId));
            }
            mViewHolder.tvNegativeButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        /**
         * false blocks both the back key and outside-touch cancellation. The constructor applies
         * false by default.
         */
        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * The close icon only dismisses and notifies no listener. Its handler is attached even
         * when visible is false.
         */
        public Builder setCloseButtonVisible(boolean visible) {
            mViewHolder.ivClose.setVisibility(visible ? View.VISIBLE : View.GONE);
            mViewHolder.ivClose.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return this;
        }

        /**
         * Exposes the underlying Dialog, for example to add dismiss listeners the builder does not
         * offer.
         */
        public Dialog getDialog() {
            return mDialog;
        }

        public void show() {
            // Skips showing for a finishing or destroyed Activity, because a window cannot be
            // added for it.
            if (mDialog != null && mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
                mDialog.show();
            }
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        private void initView() {
            mDialog = new Dialog(mContext, R.style.SelfMyDialog);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.wallet_dialog_common, null);
            mViewHolder = new ViewHolder(dialogView);
            mDialog.setContentView(dialogView);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            // The width is truncated to an int, so 1080px gives 864 and 1081px gives 864 as well.
            // The height stays as set by the layout.
            layoutParams.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(layoutParams);
        }

    }
}
