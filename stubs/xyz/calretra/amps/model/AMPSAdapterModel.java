// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.model;

import xyz.calretra.amps.init.AMPSInitAdapterConfig;

/** One ad request as the core hands it to an adapter. */
public class AMPSAdapterModel {

    private String appId;
    private String spaceId;
    private long timeOut;
    private int adCount = 1;
    private String userId;
    private String extra;
    private AMPSInitAdapterConfig ampsInitAdapterConfig;
    private boolean isSendBidData;
    private int videoSound;
    private int videoAutoPlay;
    private long videoMaxTime;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public long getTimeOut() { return timeOut; }
    public void setTimeOut(long timeOut) { this.timeOut = timeOut; }
    public int getAdCount() { return adCount; }
    public void setAdCount(int adCount) { this.adCount = adCount; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public AMPSInitAdapterConfig getAmpsInitAdapterConfig() { return ampsInitAdapterConfig; }
    public void setAmpsInitAdapterConfig(AMPSInitAdapterConfig config) { this.ampsInitAdapterConfig = config; }
    public boolean getIsSendBidData() { return isSendBidData; }
    public void setIsSendBidData(boolean isSendBidData) { this.isSendBidData = isSendBidData; }
    public int getVideoSound() { return videoSound; }
    public void setVideoSound(int videoSound) { this.videoSound = videoSound; }
    public int getVideoAutoPlay() { return videoAutoPlay; }
    public void setVideoAutoPlay(int videoAutoPlay) { this.videoAutoPlay = videoAutoPlay; }
    public long getVideoMaxTime() { return videoMaxTime; }
    public void setVideoMaxTime(long videoMaxTime) { this.videoMaxTime = videoMaxTime; }
}
