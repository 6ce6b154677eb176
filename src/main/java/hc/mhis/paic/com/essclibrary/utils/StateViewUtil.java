/*
 * Paints the status bar of the activity's window a solid color.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import android.support.annotation.Keep;

/**
 * 状态栏颜色
 */
@Keep
public class StateViewUtil {

    @Keep
    public static void setSVColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent-status flag must be cleared and the bar-background flag added, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
