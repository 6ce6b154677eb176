// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.config;

import xyz.calretra.amps.config.model.AMPSLocation;

/** What the app allows the ad channels to read; by default nothing. */
public class AMPSPrivacyConfig {

    public boolean isCanUseAppList() { return false; }

    public boolean isCanUseAndroidId() { return false; }

    public boolean isCanUseLocation() { return false; }

    public boolean isCanUsePhoneState() { return false; }

    public boolean isCanUseWifiState() { return false; }

    public boolean isCanUseWriteExternal() { return false; }

    public boolean isCanUseRecordAudio() { return false; }

    public boolean isCanUseOaid() { return false; }

    public boolean isCanUseShakeAd() { return false; }

    public String getAndroidId() { return null; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public String getMacAddress() { return null; }

    public AMPSLocation getLocation() { return null; }
}
