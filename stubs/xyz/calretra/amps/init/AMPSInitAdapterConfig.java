// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.init;

import java.util.Map;

import xyz.calretra.amps.config.AMPSPrivacyConfig;

/** Init parameters the core hands to each channel. */
public class AMPSInitAdapterConfig {

    private final String appId;
    private final boolean debug;
    private final boolean personalRecommend;
    private final AMPSPrivacyConfig privacyConfig;
    private final Map<String, Map<String, Object>> localExtraMap;

    public AMPSInitAdapterConfig(String appId, boolean debug, boolean personalRecommend,
                                 AMPSPrivacyConfig privacyConfig, Map<String, Map<String, Object>> localExtraMap) {
        this.appId = appId;
        this.debug = debug;
        this.personalRecommend = personalRecommend;
        this.privacyConfig = privacyConfig;
        this.localExtraMap = localExtraMap;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public AMPSPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public Map<String, Map<String, Object>> getLocalExtraMap() {
        return localExtraMap;
    }
}
