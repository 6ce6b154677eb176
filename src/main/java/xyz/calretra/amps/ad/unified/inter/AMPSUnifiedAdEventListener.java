/*
 * Callbacks through which an item reports ad exposure, exposure failure with a code and message,
 * and clicks.
 */
package xyz.calretra.amps.ad.unified.inter;

public interface AMPSUnifiedAdEventListener {
    /**
     * 广告曝光回调
     */
    void onADExposed();


    /**
     * 广告曝光异常回调
     */
    void onADExposeError(int code, String message);

    /**
     * 广告点击回调
     */
    void onADClicked();
}
