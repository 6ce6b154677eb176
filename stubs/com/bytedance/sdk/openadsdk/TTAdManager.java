// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. Ads are an outside service:
// here the SDK never becomes ready and no ad is served.
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
