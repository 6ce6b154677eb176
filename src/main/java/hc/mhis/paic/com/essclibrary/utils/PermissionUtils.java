/*
 * Picks the permission name for reading images based on the device and the app's target, and shows
 * a PermissionTipsDialog.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.dialog.PermissionTipsDialog;

/**
 * 权限相关工具
 */
@Keep
public class PermissionUtils {

    /**
     * 读取图片的权限：Android 13 起为 READ_MEDIA_IMAGES，之前为 READ_EXTERNAL_STORAGE
     */
    @Keep
    public static String getReadMediaImage(Context context) {
        // The device and the app's target must both be at 33 or higher: a device on 34 with the
        // app targeting 31 still gets READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33) {
            return "android.permission.READ_MEDIA_IMAGES";
        }
        return "android.permission.READ_EXTERNAL_STORAGE";
    }

    /**
     * 权限被拒绝后提示用户去设置页开启
     */
    @Keep
    public static void showPermissionTipsDialog(FragmentManager fragmentManager) {
        // Shown with a null tag, so it cannot be looked up by tag later.
        new PermissionTipsDialog().show(fragmentManager, null);
    }
}
