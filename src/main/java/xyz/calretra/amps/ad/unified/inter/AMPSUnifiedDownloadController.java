/*
 * Lets callers query and steer an app-download ad: whether it is downloadable, its status and
 * progress, and pausing or resuming it.
 */
package xyz.calretra.amps.ad.unified.inter;

public interface AMPSUnifiedDownloadController {

    /**
     * @return 当前是否是可以下载的广告？
     */
    boolean isDownloadAd();

    /**
     * 返回下载状态
     */
    AMPSUnifiedDownloadStatus getAppStatus();

    /**
     * 暂停App的下载
     */
    void pauseAppDownload();

    /**
     * 恢复App的下载
     */
    void resumeAppDownload();

    /**
     * 返回下载的进度<br></br>
     * 拿到进度进行一系列的业务处理
     */
    long getDownloadProgress();
}
