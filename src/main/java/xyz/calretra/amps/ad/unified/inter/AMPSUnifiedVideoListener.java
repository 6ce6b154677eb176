/*
 * Defines the callbacks for a video's playback stages: init, loading, ready and loaded, then
 * start, pause, resume, completion or stop, plus error and click.
 */
package xyz.calretra.amps.ad.unified.inter;

import xyz.calretra.amps.ad.unified.AMPSUnifiedNativeAdError;

/**
 * Playback events of a unified native ad's video.
 */
public interface AMPSUnifiedVideoListener {

    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    /** videoDuration in milliseconds */
    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AMPSUnifiedNativeAdError error);

    void onVideoClicked();

    void onVideoStop();
}
