// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. Ads are an outside service:
// here the SDK never becomes ready and no ad is served.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    String wxAppId();

    boolean isSupportH265();

    boolean isWxInstalled();

    String getPublisherDid();

    boolean isSupportSplashZoomout();

    JSONObject getCustomLocalConfig();

    Map<String, Object> getLocalExtra();

    String getOpensdkVer();

    boolean getHttps();

    boolean isOpenAdnTest();

    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
}
