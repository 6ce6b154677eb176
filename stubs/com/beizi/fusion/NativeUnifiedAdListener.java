// Stand-in for the Beizi fusion ad SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports failure and nothing is shown.
package com.beizi.fusion;

public interface NativeUnifiedAdListener {

    void onAdLoaded(NativeUnifiedAdResponse response);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClick();
}
