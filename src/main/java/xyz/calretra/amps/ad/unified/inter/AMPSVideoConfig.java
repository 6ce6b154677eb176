/*
 * Holds video playback settings: a mute flag and an auto-play policy fixed at construction, plus a
 * maximum play time set afterwards.
 */
package xyz.calretra.amps.ad.unified.inter;

public class AMPSVideoConfig {
    /**
     * 是否静音
     */
    private final boolean isMute;
    /**
     * 自动播放策略
     */
    private final int autoPlayPrivacy;
    /**
     * 最大播放时长
     */
    private int videoMaxTime;

    /**
     * videoMaxTime is not set here and stays 0 until setVideoMaxTime is called.
     */
    public AMPSVideoConfig(boolean isMute, int autoPlayPrivacy) {
        this.isMute = isMute;
        this.autoPlayPrivacy = autoPlayPrivacy;
    }

    public boolean isMute() {
        return isMute;
    }

    public int getAutoPlayPrivacy() {
        return autoPlayPrivacy;
    }

    public int getVideoMaxTime() {
        return videoMaxTime;
    }

    public void setVideoMaxTime(int videoMaxTime) {
        this.videoMaxTime = videoMaxTime;
    }
}
