/*
 * Adds or clears FLAG_SECURE on the activity's window, so its content is kept out of screenshots
 * or allowed in them again.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

import android.support.annotation.Keep;

/**
 * 禁止 / 允许截屏：flag 为 "1" 时禁止（FLAG_SECURE），其余允许
 */
@Keep
public class ScreenShotUtil {

    @Keep
    public static void NotorAllowSceenShot(Activity activity, String flag) {
        // Calling equals on the constant makes a null flag take the allow branch.
        if ("1".equals(flag)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
