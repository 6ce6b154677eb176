/*
 * Adds no members of its own, so unified native adapters report through the inherited base
 * callbacks, such as onAdFailed.
 */
package xyz.calretra.amps.ad.unified.adapter;

import xyz.calretra.amps.inner.AMPSBaseAdAdapterListener;

public interface AMPSUnifiedNativeAdAdapterListener extends AMPSBaseAdAdapterListener {

}
