// Stand-in for the GDT (Tencent ads) SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports "no ad" and nothing is shown.
package com.qq.e.ads.cfg;

/** Video play settings of a native ad. */
public class VideoOption {

    private final int mMaxVideoDuration;
    private final boolean mAutoPlayMuted;
    private final int mAutoPlayPolicy;
    private final boolean mEnableUserControl;

    private VideoOption(Builder builder) {
        mMaxVideoDuration = builder.maxVideoDuration;
        mAutoPlayMuted = builder.autoPlayMuted;
        mAutoPlayPolicy = builder.autoPlayPolicy;
        mEnableUserControl = builder.enableUserControl;
    }

    @Override
    public String toString() {
        return "VideoOption{maxVideoDuration=" + mMaxVideoDuration + ", autoPlayMuted=" + mAutoPlayMuted
                + ", autoPlayPolicy=" + mAutoPlayPolicy + ", enableUserControl=" + mEnableUserControl + "}";
    }

    public static class Builder {
        private int maxVideoDuration;
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy;
        private boolean enableUserControl;

        public Builder setMaxVideoDuration(int seconds) {
            maxVideoDuration = seconds;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            enableUserControl = enable;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
