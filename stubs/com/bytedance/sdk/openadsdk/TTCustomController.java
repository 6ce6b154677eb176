// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. Ads are an outside service:
// here the SDK never becomes ready and no ad is served.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** What the app lets the SDK read; by default nothing. */
public abstract class TTCustomController {
    public boolean alist() { return false; }

    public String getAndroidId() { return null; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public String getMacAddress() { return null; }

    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }

    public LocationProvider getTTLocation() { return null; }

    public boolean isCanUseAndroidId() { return false; }

    /**
     * This stub answers false, while the real SDK defaults to true, so it may read location unless
     * this is overridden.
     */
    public boolean isCanUseLocation() { return false; }

    public boolean isCanUsePermissionRecordAudio() { return false; }

    public boolean isCanUsePhoneState() { return false; }

    public boolean isCanUseWifiState() { return false; }

    public boolean isCanUseWriteExternal() { return false; }
}
