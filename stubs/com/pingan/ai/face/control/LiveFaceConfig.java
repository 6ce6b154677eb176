// Stand-in for the Ping An face liveness SDK (com.pingan.ai.face), which no registry serves. Face
// liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so the detector does not start and no face is ever reported.
package com.pingan.ai.face.control;

import java.util.HashMap;
import java.util.Map;

/** Detection settings. */
public class LiveFaceConfig {

    private final Map<String, String> mExtensionMap;
    private final float mFarThreshold;

    private LiveFaceConfig(LiveFaceConfigBuilder builder) {
        mExtensionMap = builder.extensionMap;
        mFarThreshold = builder.farThreshold;
    }

    @Override
    public String toString() {
        return "LiveFaceConfig{extensionMap=" + mExtensionMap + ", farThreshold=" + mFarThreshold + "}";
    }

    public static class LiveFaceConfigBuilder {
        private Map<String, String> extensionMap = new HashMap<>();
        private float farThreshold;

        public LiveFaceConfigBuilder extensionMap(Map<String, String> map) {
            extensionMap = map;
            return this;
        }

        public LiveFaceConfigBuilder farThreshold(float threshold) {
            farThreshold = threshold;
            return this;
        }

        public LiveFaceConfig build() {
            return new LiveFaceConfig(this);
        }
    }
}
