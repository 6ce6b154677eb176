/*
 * Applies one status-bar setup to an activity's window. It first edits the decor view's system UI
 * flags, then the window flags and the bar colour.
 */
package com.fenvator.citylib.a;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：设置状态栏颜色、文字深浅以及是否沉浸（内容延伸到状态栏下）。
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity, int color, boolean dark, boolean translucent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starting from the current flags keeps any bits this method does not touch.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Below that, dark is ignored and
        // only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        // Clearing the translucent flag and adding the bar-background flag is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
