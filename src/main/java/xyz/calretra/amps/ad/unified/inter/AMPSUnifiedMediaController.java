/*
 * Controls an ad video's playback: duration and position queries, start, pause, resume, stop and
 * mute.
 */
package xyz.calretra.amps.ad.unified.inter;

public interface AMPSUnifiedMediaController {

    long getVideoDuration();

    long getVideoCurrentPosition();

    void pauseVideo();

    void startVideo();

    void resumeVideo();

    void stopVideo();

    /**
     * 若需要临时修改静音，请调用本接口方法
     */
    void setVideoMute(boolean isMute);

}
