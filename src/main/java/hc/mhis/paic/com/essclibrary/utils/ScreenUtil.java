/*
 * Reads the display metrics to tell whether the screen is close to square, and sets a brightness
 * override on one activity's window only.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import android.support.annotation.Keep;

/**
 * 屏幕工具：折叠屏判断、页面亮度
 */
@Keep
public class ScreenUtil {

    /**
     * 展开的折叠屏（宽高比接近正方形，短边与长边之比大于 0.8）
     */
    @Keep
    public static boolean isDeviceFolded(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // The longSide > 0 guard avoids dividing by zero on empty metrics; for example, 1800x2200
        // gives 0.818 and returns true, while 1080x2340 gives 0.46 and returns false.
        return longSide > 0 && shortSide / (float) longSide > 0.8f;
    }

    /**
     * action 为 "1" 时页面调到最亮，其余恢复跟随系统
     */
    @Keep
    public static void setActivityBrightness(String action, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = "1".equals(action)
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The edited attributes must be set back on the window, or the change has no effect.
        activity.getWindow().setAttributes(lp);
    }
}
