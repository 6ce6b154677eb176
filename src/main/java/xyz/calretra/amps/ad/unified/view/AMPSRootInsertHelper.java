/*
 * Static entry point that lets code outside this package call the package-private
 * insertChannelSpecifiedContainer.
 */
package xyz.calretra.amps.ad.unified.view;

import android.view.ViewGroup;

public class AMPSRootInsertHelper {
    /**
     * Throws, so no instance can exist, even through reflection.
     */
    private AMPSRootInsertHelper() {
        throw new IllegalStateException("Utility class");
    }

    public static void insertRootView(AMPSUnifiedRootContainer ampsNativeRootContainer, ViewGroup viewGroup) {
        // If either argument is null the call does nothing.
        if (null != ampsNativeRootContainer && null != viewGroup) {
            ampsNativeRootContainer.insertChannelSpecifiedContainer(viewGroup);
        }
    }
}
