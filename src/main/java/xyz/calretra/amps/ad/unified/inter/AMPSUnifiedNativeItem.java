/*
 * Unified view of one native ad, as returned by an adapter's convertEntryFromAdapterResponse. It
 * exposes read-only creative fields and a pattern value that tells which of those fields suit the
 * ad. The caller attaches the ad by binding it to an AMPSUnifiedRootContainer and, for video, to
 * an AMPSUnifiedMediaViewStub. Listeners for events, downloads and negative feedback are
 * registered separately, and pause, resume and destroy are left for the caller to invoke.
 */
package xyz.calretra.amps.ad.unified.inter;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Map;

import xyz.calretra.amps.ad.unified.view.AMPSUnifiedMediaViewStub;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedRootContainer;

public interface AMPSUnifiedNativeItem {

    String getTitle();

    String getDesc();

    String getCTAText();

    String getActionButtonText();

    String getIconUrl();

    String getMainImageUrl();

    int getImageWidth();

    int getImageHeight();

    List<String> getImagesUrl();

    int getECPM();

    AMPSUnifiedPattern getAdPattern();

    AMPSUnifiedOptimizeController getOptimizeController();

    /**
     * Takes three separate lists: views that act as click targets, views that show the creative,
     * and views that close the ad.
     */
    void bindAdToRootContainer(Activity activity, AMPSUnifiedRootContainer ampsNativeRootContainer, List<View> clickableViews, List<View> creativeViews,
                               List<View> closeViews);


    /**
     * Places video playback inside the stub and reports playback events to videoListener.
     */
    void bindAdToMediaView(Activity activity, AMPSUnifiedMediaViewStub mediaViewStub, AMPSUnifiedVideoListener videoListener);

    AMPSAppDetail getAppDetail();
    /**
     * 返回服务器可以下发额外的类型的参数<br></br>
     * 使用前请在转化表中确认key和value<br></br>
     * 以便拿到对应的url或者字符串等参数<br></br>
     * 返回的Map集合可能为空或者GG
     *
     * @return 额外参数对应的Map集合
     */
    Map<String, Object> getExtras();

    /**
     * 本次交互是否有效
     *
     * @return 是否有效
     */
    boolean isValid();

    /**
     * 设置不感兴趣监听器
     *
     * @param dislikeListener 不感兴趣监听器
     * @return 是否设置成功
     */
    boolean setNegativeFeedbackListener(AMPSUnifiedNegativeFeedbackListener dislikeListener);

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 设置下载监听器
     *
     * @param downloadListener 下载监听器
     * @return 是否设置成功
     */
    boolean setDownloadListener(AMPSUnifiedDownloadListener downloadListener);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 设置广告事件监听器
     *
     * @param adEventListener 广告事件监听器
     */
    void setNativeAdEventListener(AMPSUnifiedAdEventListener adEventListener);

}
