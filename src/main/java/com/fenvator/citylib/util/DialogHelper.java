/*
 * Builds and dismisses a full-width loading dialog from the dialog_loading layout.
 * createLoadingDialog only configures the dialog; the caller shows it and later passes it to
 * dismissLoadingDialog. That method ignores null and dialogs that are not showing.
 */
package com.fenvator.citylib.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenvator.citylib.R;

public class DialogHelper {
    public static Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_loading, null);
        // 加载布局
        LinearLayout loadingLayout = (LinearLayout) layout.findViewById(R.id.dialog_loading_view);
        // 创建自定义样式dialog
        final Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
        // Back cancels the dialog, but touches outside it do not.
        loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
        loadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full screen width,
        // with its height fitted to the content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        // From API 23 the window is attached to the app's window; older versions use the system
        // alert type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        }else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }


        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        return loadingDialog;
    }

    public static void dismissLoadingDialog(Dialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
