/*
 * Keeps two static dialog slots, one per dialog kind. They are read and written only inside
 * Runnables that run on the main thread, so calls from any thread are serialized through the main
 * looper. Each show first dismisses the slot's current dialog and then creates a new one, but only
 * for a live Activity. The re-login path also clears the normal slot before prompting on the top
 * activity and navigating to the login route.
 */
package com.norlario.qd.core.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 加载框工具。普通加载框（showLoadingDialog / dismisDialog）与手动加载框
 * （showManualLoadingDialog / dismissManualDialog）各自独立，互不关闭。可在任意线程调用。
 */
public class LoadingDiaLogUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Touched only inside runOnMain Runnables; null when no normal dialog is held.
     */
    private static LoadingDialog loadingDialog;
    private static LoadingDialog manualDialog;

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, null, false);
    }

    public static void showLoadingDialog(Context context, String msg) {
        showLoadingDialog(context, msg, false);
    }

    /**
     * @param cancelable 是否可按返回键关闭
     */
    public static void showLoadingDialog(final Context context, final String msg, final boolean cancelable) {
        // The Context is captured now but used when the Runnable runs, so create() checks the
        // activity's state at that later moment.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Dismissing first keeps at most one normal dialog. If create() then returns null,
                // the slot ends up empty and nothing is shown.
                dismiss(loadingDialog);
                loadingDialog = create(context, msg);
                if (loadingDialog != null) {
                    // If the user cancels with the back key, the dialog object stays in the slot.
                    // A later dismisDialog still handles it, because dismiss() skips dialogs that
                    // are not showing.
                    loadingDialog.setCancelable(cancelable);
                    loadingDialog.show();
                }
            }
        });
    }

    public static void dismisDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss(loadingDialog);
                loadingDialog = null;
            }
        });
    }

    public static void showManualLoadingDialog(Activity activity) {
        showManualLoadingDialog(activity, null);
    }

    public static void showManualLoadingDialog(final Activity activity, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss(manualDialog);
                manualDialog = create(activity, msg);
                if (manualDialog != null) {
                    // Manual dialogs keep LoadingDialog's default cancelable setting, since none
                    // is set here.
                    manualDialog.show();
                }
            }
        });
    }

    public static void dismissManualDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss(manualDialog);
                manualDialog = null;
            }
        });
    }

    /**
     * 登录失效：关闭加载框，在当前页面提示重新登录，确定后进入登录页。
     */
    public static void showReLoginDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Only the normal loading dialog is closed; a manual dialog stays up under the
                // prompt.
                dismiss(loadingDialog);
                loadingDialog = null;
                Activity activity = ActivityUtils.getTopActivity();
                // With no live top activity the prompt is skipped entirely, but the loading dialog
                // has already been closed.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                final SelfDialog dialog = new SelfDialog(activity, "提 示", "登录已失效，请重新登录", 1);
                dialog.setConfirmOnclickListener("确定", new SelfDialog.onConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                        // Navigation goes through ARouter by path, after the prompt has been
                        // dismissed.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/module_user/login/LoginPwdActivity").navigation();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Returns null for a non-Activity context (including null) or for an activity that is
     * finishing or destroyed. Callers treat null as nothing to show.
     */
    private static LoadingDialog create(Context context, String msg) {
        // 只有未关闭的页面才能承载对话框
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog(activity);
        // An empty message keeps LoadingDialog's own default title.
        if (!TextUtils.isEmpty(msg)) {
            dialog.setTitle(msg);
        }
        return dialog;
    }

    private static void dismiss(LoadingDialog dialog) {
        // Null or already hidden dialogs are ignored, so dismissing twice does nothing more.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // 页面已销毁，窗口已不在
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once, so a show followed by a dismiss in the same
        // call stack stays in order. From other threads the work is posted and runs later, in
        // posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
