// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves. Ads are an outside service:
// here the SDK never becomes ready and no ad is served.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

/** The init configuration; the stand-in keeps what was set. */
public class TTAdConfig {

    private final Builder builder;

    private TTAdConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Only the app id can be read back in this stub; the other builder values are stored but no
     * getter exposes them, whereas the SDK's TTAdConfig also has getters for its other settings,
     * such as isDebug and getKeywords.
     */
    public String getAppId() {
        return builder.appId;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private boolean supportMultiProcess;
        private boolean useMediation;
        private String data;
        private TTCustomController customController;
        private boolean paid;
        private String keywords;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private int[] directDownloadNetworkType;
        private int ageGroup;
        private int themeStatus;
        private IMediationConfig mediationConfig;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder supportMultiProcess(boolean support) { this.supportMultiProcess = support; return this; }

        public Builder useMediation(boolean useMediation) { this.useMediation = useMediation; return this; }

        public Builder data(String data) { this.data = data; return this; }

        public Builder customController(TTCustomController controller) { this.customController = controller; return this; }

        public Builder paid(boolean paid) { this.paid = paid; return this; }

        public Builder keywords(String keywords) { this.keywords = keywords; return this; }

        public Builder titleBarTheme(int theme) { this.titleBarTheme = theme; return this; }

        public Builder allowShowNotify(boolean allow) { this.allowShowNotify = allow; return this; }

        public Builder directDownloadNetworkType(int... types) { this.directDownloadNetworkType = types; return this; }

        public Builder setAgeGroup(int ageGroup) { this.ageGroup = ageGroup; return this; }

        public Builder themeStatus(int themeStatus) { this.themeStatus = themeStatus; return this; }

        public Builder setMediationConfig(IMediationConfig config) { this.mediationConfig = config; return this; }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
