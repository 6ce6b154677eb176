/*
 * Wraps the material-design Dialog, DialogNew and ProgressDialog widgets in helpers that build,
 * configure and show a dialog in one call. Static overloads fill in the default title TITLE, a 确认
 * accept label or a 取消 cancel label, then delegate to the full-argument builders. Those builders
 * add the buttons, set cancelability and show the dialog only when it has a context. Progress
 * dialogs are tracked in one static field, so showProgressDialog, updateProgressDialog and
 * dismissProgressDialog act on the most recently shown one, even across DialogUtil instances.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.widgets.DialogNew;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.dallanex.qingdaonfc.lib.R;

public class DialogUtil {
    private final int titleBarColor = R.color.dallanex_bg;
    /**
     * Default title that the shorter overloads pass to the full builders.
     */
    private static final String TITLE="温馨提示";
    /**
     * Static and shared: a new progress dialog dismisses the previous one before replacing this
     * reference. Dismiss and update then only reach the latest one.
     */
    private static ProgressDialog progressDialog;

    /**
     * 2个按钮
     *
     * @param context
     * @param title
     * @param message
     * @param mOk
     * @param mCancel
     * @param onclickListener
     * @param onClickListener1
     */
    public static Dialog show2Btn(Activity context, String title, String message, String mOk, String mCancel, View.OnClickListener onclickListener, View.OnClickListener onClickListener1) {
        // The accept button gets onclickListener and the cancel button gets onClickListener1.
        // Cancelable is forced off. The dialog is returned even when it is not shown, so callers
        // can keep and dismiss it.
        Dialog dialog = new Dialog(context, title, message);
        dialog.addCancelButton(mCancel, onClickListener1);
        dialog.addAcceptButton(mOk, onclickListener);
        dialog.setCancelable(false);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public static DialogNew show2BtnNew(Activity context, String title, String message, String mOk, String mCancel, View.OnClickListener onclickListener, View.OnClickListener onClickListener1) {
        DialogNew dialog = new DialogNew(context, title, message);
        dialog.addCancelButton(mCancel, onClickListener1);
        dialog.addAcceptButton(mOk, onclickListener);
        dialog.setCancelable(false);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog show2Btn(Activity context, String message, String mOk, String mCancel, View.OnClickListener onclickListener, View.OnClickListener onClickListener1) {
        return show2Btn(context, TITLE, message, mOk, mCancel, onclickListener, onClickListener1);
    }

    public static DialogNew show2BtnNew(Activity context, String message, String mOk, String mCancel, View.OnClickListener onclickListener, View.OnClickListener onClickListener1) {
        return show2BtnNew(context, TITLE, message, mOk, mCancel, onclickListener, onClickListener1);
    }

    public static Dialog show2Btn(Activity context, String message, String mOk, View.OnClickListener onclickListener) {
        // Defaults the cancel label to 取消 and passes no cancel listener.
        return show2Btn(context, message, mOk, "取消", onclickListener, null);
    }

    public static DialogNew show2BtnNew(Activity context, String message, String mOk, View.OnClickListener onclickListener) {
        return show2BtnNew(context, message, mOk, "取消", onclickListener, null);
    }

    /**
     * 单个按钮
     *
     * @param context
     * @param title
     * @param message
     * @return
     */
    public static Dialog show1Btn(Activity context, String title, String message, View.OnClickListener onclickListener) {
        return show1Btn(context, title, message, "确认", onclickListener, false);
    }

    public static Dialog show1Btn(Activity context, String message, View.OnClickListener onclickListener) {
        return show1Btn(context, TITLE, message, "确认", onclickListener, false);
    }

    public static Dialog alertOneButton(Activity context, String title, String message, View.OnClickListener onclickListener, boolean flag) {
        return show1Btn(context, title, message, "确认", onclickListener, false);
    }

    /**
     * The shorter overloads always pass false, but this one applies flag to cancelability.
     */
    public static Dialog show1Btn(Activity context, String title, String message, String mOk, View.OnClickListener onclickListener, boolean flag) {
        Dialog dialog = new Dialog(context, title, message);
        dialog.addAcceptButton(mOk, onclickListener);
        dialog.setCancelable(flag);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public static DialogNew show1BtnNew(Activity context, String title, String message, View.OnClickListener onclickListener) {
        return show1BtnNew(context, title, message, "确认", onclickListener, false);
    }

    public static DialogNew show1BtnNew(Activity context, String message, View.OnClickListener onclickListener) {
        return show1BtnNew(context, TITLE, message, "确认", onclickListener, false);
    }

    public static DialogNew alertOneButtonNew(Activity context, String title, String message, View.OnClickListener onclickListener, boolean flag) {
        return show1BtnNew(context, title, message, "确认", onclickListener, false);
    }

    /**
     * Same steps as show1Btn but builds a DialogNew; the shorter one-button DialogNew overloads
     * likewise pass false for flag.
     */
    public static DialogNew show1BtnNew(Activity context, String title, String message, String mOk, View.OnClickListener onclickListener, boolean flag) {
        DialogNew dialog = new DialogNew(context, title, message);
        dialog.addAcceptButton(mOk, onclickListener);
        dialog.setCancelable(flag);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public Dialog showNoBtn(Context context, String message, String title, boolean flag) {
        // The parameters are named message then title, but they go positionally into the
        // constructor's title and message slots. The overload below passes TITLE first, so TITLE
        // becomes the dialog's title and message its body. These are instance methods, unlike the
        // other builders.
        Dialog dialog = new Dialog(context, message, title);
        dialog.setCancelable(flag);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public Dialog showNoBtn(Context context, String message, boolean flag) {
        return showNoBtn(context, TITLE, message, flag);
    }

    //累计更新弹窗
    public static Dialog dialogUpdate(Activity context, String mMessageTitle, String mMessageContent, String mOk, String mCancel, View.OnClickListener onclickListener, View.OnClickListener onClickListener1) {
        // Trace: title "2.0" and content "Fix A|Fix B" give "版本号：2.0", a blank line, then "Fix A"
        // and "Fix B" each on its own line. mMessageContent must be non-null, or split throws.
        String msg = "版本号：" + mMessageTitle + "\n\n";
        // The bar is escaped because split takes a regex. Trailing empty pieces are dropped, so
        // "A|B|" still gives two lines.
        String[] array = mMessageContent.split("\\|");
        for (int i = 0; i < array.length; i++) {
            msg = msg + array[i] + "\n";
        }
        Dialog dialog = new Dialog(context, "更新内容:", msg);
        dialog.addCancelButton(mCancel, onClickListener1);
        dialog.addAcceptButton(mOk, onclickListener);
        dialog.setCancelable(false);
        if (null != dialog.getContext()) {
            dialog.show();
        }
        return dialog;
    }

    public ProgressDialog showProgressDialog(Activity context, String mMessage) {
     return showProgressDialog(context, mMessage, false);
    }

    public ProgressDialog showProgressDialog(Activity context, String mMessage, boolean flag) {
        // Returns null for a finishing activity instead of showing a dialog, so callers must check
        // the result.
        if (context.isFinishing()) {
            LogUtils.i("context已销毁，返回");
            return null;
        }
        // Dismisses the previous dialog before the static reference is overwritten; otherwise it
        // would stay on screen with nothing left to close it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context,mMessage);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(mMessage);
        return progressDialog;
    }

    public void dismissProgressDialog() {
        // The reference is not cleared after dismissing, so later calls rely on isShowing to skip
        // it.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void updateProgressDialog(String mMessage) {
        if (null != progressDialog && progressDialog.isShowing()) {
            // Updates the title, the same slot showProgressDialog fills with the message, and does
            // nothing when no progress dialog is showing.
            progressDialog.setTitle(mMessage);
        }
    }

}
