/*
 * Shows a dialog that cannot be dismissed without a button, explaining which runtime permissions
 * are about to be requested, and resumes or cancels the pending request from its buttons. The
 * permission library turns the permission names into readable labels, which are joined one per
 * line into the formatted message.
 */
package com.norlario.qd.core.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.norlario.qd.core.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        final AlertDialog dig = new AlertDialog.Builder(context).setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continues the pending permission request; the negative button
                                // calls cancel instead, and with setCancelable(false) these two
                                // buttons are the only way to close the dialog.
                                executor.execute();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.cancel();
                            }
                        })
                .create();
        dig.show();
        dig.getWindow().setGravity(Gravity.CENTER);
        // Centered and fixed at 330 dp wide, converted to pixels, while the height wraps the
        // content.
        dig.getWindow().setLayout(SizeUtils.dp2px(330), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
