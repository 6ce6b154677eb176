package xyz.calretra.amps.ad.unified.inter;

/**
 * Download callbacks registered through setDownloadListener. Progress arrives here as an int, but
 * the controller returns a long.
 */
public interface AMPSUnifiedDownloadListener {
    /**
     * 开始下载
     */
    void onDownloadStarted();

    /**
     * 下载完成
     */
    void onDownloadFinished();

    /**
     * 下载失败
     */
    void onDownloadFailed();

    /**
     * 进度更新
     * @param progress 进度值
     */
    void onDownloadProgressUpdate(final int progress);

    /**
     * 暂停下载
     * @param progress 进度值
     */
    void onDownloadPaused(final int progress);

    /**
     * 已安装
     */
    void onInstalled();
}
