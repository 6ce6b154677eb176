/*
 * Static screen metrics that are set once at start-up, plus a dp-to-pixel conversion.
 */
package hc.mhis.paic.com.essclibrary.scancode;

import android.content.Context;

/**
 * Screen metrics for the scanner views, filled by ZXingLibrary.initDisplayOpinion.
 */
public class DisplayUtil {

    /**
     * All four fields stay zero until ZXingLibrary.initDisplayOpinion runs.
     */
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDPI;

    /**
     * Reads density from the context, not from the static field, and rounds to the nearest pixel:
     * 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
