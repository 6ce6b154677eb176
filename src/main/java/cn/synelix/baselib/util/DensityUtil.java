/*
 * Converts dp to whole pixels with the system density, rounding to nearest: 10dp at density 2.75
 * gives 28px.
 */
package cn.synelix.baselib.util;

import android.content.res.Resources;

/**
 * dp to px with the screen density of the device.
 */
public class DensityUtil
{
    public static int dp2px(float dpValue)
    {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
