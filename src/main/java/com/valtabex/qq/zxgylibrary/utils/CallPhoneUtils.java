/*
 * Places a call to the given number once the runtime CALL_PHONE permission is granted, or shows a
 * toast when it is refused.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * 拨打电话：先申请 CALL_PHONE 权限，允许后直接拨号。
 */
public class CallPhoneUtils {

    public static void requestPermission(final String phone, final Activity activity) {
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.CALL_PHONE)
                .onGranted(data -> {
                    // ACTION_CALL dials at once without a dialer confirmation, which is why it
                    // runs only in the granted branch; the number goes into the tel: URI as given.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .onDenied(data -> Toast.makeText(activity, "未获得拨打电话权限", Toast.LENGTH_SHORT).show())
                .start();
    }
}
