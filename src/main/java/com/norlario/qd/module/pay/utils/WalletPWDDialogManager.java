/*
 * Builds, but does not show, a WalletCommonDialog for a failed payment-password check, choosing
 * its text and buttons by the error code the caller received. The caller must call show() on the
 * returned builder and must handle null, which comes back when the activity is null, finishing or
 * destroyed. Codes 50045, 50040 and 50041 offer a route to the forgot-password page, and only
 * 50045 offers a retry that calls back into the caller's listener.
 */
package com.norlario.qd.module.pay.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;

public class WalletPWDDialogManager {
    /**
     * 获取支付密码失败或超出限制的弹窗
     */
    public static WalletCommonDialog.Builder getPWDFailedDialog(Activity context,
                                                                int code,
                                                                String message,
                                                                final View.OnClickListener clickListener) {
        // This guard keeps a dialog from being built for an activity that can no longer show
        // windows; in that case the method returns null.
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(context);
            switch (code) {
                // Retry case. message must be non-null here. Any text up to and including the
                // first "-" is dropped, so "A-B" shows "B". The negative button forwards to
                // clickListener if one was given, and the positive button opens the
                // forgot-password route.
                case 50045:
                    builder.setMessage(message.contains("-") ?
                            message.substring(message.indexOf("-") + 1) : message)
                            .setCancelable(true)
                            .setNegativeButton(Utils.getApp().getString(R.string.pay_pwd_retry),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (clickListener != null) {
                                                clickListener.onClick(v);
                                            }
                                        }
                                    })
                            .setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_forget),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 进入忘记密码页面
                                            ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                                        }
                                    });
                    break;
                // Trims the message the same way as 50045, but the negative button is a plain
                // cancel with no handler, so this case offers no retry.
                case 50040:
                    builder.setMessage(message.contains("-") ?
                            message.substring(message.indexOf("-") + 1) : message)
                            .setCancelable(true)
                            .setNegativeButton(Utils.getApp().getString(R.string.cancel), null)
                            .setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_forget),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 进入忘记密码页面
                                            ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                                        }
                                    });
                    break;
                // Handled exactly like 50040.
                case 50041:
                    builder.setMessage(message.contains("-") ?
                            message.substring(message.indexOf("-") + 1) : message)
                            .setCancelable(true)
                            .setNegativeButton(Utils.getApp().getString(R.string.cancel), null)
                            .setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_forget),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 进入忘记密码页面
                                            ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                                        }
                                    });
                    break;
                // Any other code shows message as is, with cancel and confirm buttons that have no
                // handlers of their own.
                default:
                    builder.setMessage(message)
                            .setCancelable(true)
                            .setNegativeButton(Utils.getApp().getString(R.string.cancel), null)
                            .setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), null);
                    break;
            }
            return builder;
        }
        return null;
    }
}
