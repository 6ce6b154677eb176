/*
 * Copies the display's density, dpi and pixel size into DisplayUtil's static fields.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import hc.mhis.paic.com.essclibrary.scancode.DisplayUtil;

/**
 * Scanner set-up: records the screen metrics the scanner views size themselves by.
 */
public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
        // A null context leaves the fields as they were.
        if (context == null) {
            return;
        }
        // The values are a snapshot and are not updated if the screen rotates later.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenHeightPx = dm.heightPixels;
    }
}
