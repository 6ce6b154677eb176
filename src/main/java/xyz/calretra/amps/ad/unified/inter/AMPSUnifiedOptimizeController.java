/*
 * Supplies slide and shake interaction views at caller-given sizes, and registers caller views
 * that open privacy, permission or introduction details, each reporting success.
 */
package xyz.calretra.amps.ad.unified.inter;

import android.view.View;

public interface AMPSUnifiedOptimizeController {
    View getOptimizeSlideView(int slideStyle, int width, int height);

    View getOptimizeShakeView(int width, int height);

    boolean registerPrivacyDetailClickView(final View clickView);

    boolean registerPermissionDetailClickView(final View clickView);

    boolean registerIntroduceDetailClickView(final View clickView);

}
