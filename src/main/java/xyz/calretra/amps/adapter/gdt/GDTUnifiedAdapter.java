/*
 * Adapts the GDT native unified ad SDK to the AMPS unified native ad interface. A load first runs
 * the shared GDT init, then builds a NativeUnifiedAD for the space id and requests adCount ads.
 * The loaded list is kept in a field, and its first item supplies the ECPM used for bidding and
 * for win and loss notices. Each SDK ad is wrapped in the nested GDTTransformEntry, which
 * registers the SDK callbacks once when it is built and forwards each event to whichever AMPS
 * listener is set when that event fires. The entry also binds the ad into AMPS views and maps SDK
 * fields, pattern codes and app info into AMPS shapes.
 */
package xyz.calretra.amps.adapter.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import xyz.calretra.amps.ad.unified.AMPSUnifiedNativeAdError;
import xyz.calretra.amps.ad.unified.adapter.AMPSUnifiedNativeAdAdapterListener;
import xyz.calretra.amps.ad.unified.adapter.AMPSUnifiedNativeAdapter;
import xyz.calretra.amps.ad.unified.inter.AMPSAppDetail;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedAdEventListener;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedDownloadListener;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedNativeItem;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedNegativeFeedbackListener;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedOptimizeController;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedPattern;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedVideoListener;
import xyz.calretra.amps.ad.unified.inter.AMPSVideoConfig;
import xyz.calretra.amps.ad.unified.view.AMPSRootInsertHelper;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedMediaViewStub;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedRootContainer;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;
import xyz.calretra.amps.tool.AMPSLogUtil;

/**
 * Typed on NativeUnifiedADData, so the per-item conversion override receives raw SDK ads; the
 * adapter's own state is the two fields below, and destroy releases both.
 */
public class GDTUnifiedAdapter extends AMPSUnifiedNativeAdapter<NativeUnifiedADData> {

    /**
     * Held only so destroy can drop it; loadNativeAd replaces it on every network load.
     */
    private NativeUnifiedAD gdtAdManager;
    /**
     * Ads from the latest successful load. When this is non-null and non-empty, a result is
     * cached, and loadNetworkAd, isValid and both bid notices check for that; only index 0 is ever
     * read here.
     */
    private List<NativeUnifiedADData> nativeUnifiedADDataList;

    /**
     * Runs the GDT init with a null callback and starts the load straight away, so the load does
     * not wait on any init callback.
     */
    private void initSDK() {
        GDTInitMediation.getInstance().initSDK(mInitAdapterConfig, null);
        loadNativeAd();
    }

    private void loadNativeAd() {
        AMPSLogUtil.d("amps_log_tag", "GDTSDKunified loadNativeAd... " + mSpaceId);
        // A new manager is built for each load; its listener routes the outcome into the base
        // adapter's success, bidding or failure path.
        gdtAdManager = new NativeUnifiedAD(mContext, mSpaceId, new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                AMPSLogUtil.d("amps_log_tag", "GDTSDKunified onADLoaded... ");
                // A null or empty list is reported as the channel's ad-is-null error rather than
                // as a success.
                if (list == null || list.isEmpty()) {
                    onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_IS_NULL.getErrorCode(), AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_IS_NULL.getErrorMsg());
                } else {
                    //success
                    convertAdapterResponse(list);
                    // Stored after the conversion call; from here on isValid and the bid notices
                    // see this list.
                    nativeUnifiedADDataList = list;
                    NativeUnifiedADData adData = nativeUnifiedADDataList.get(0);
                    // A null first item gives an ECPM of 0, so a list [null, ad] bids 0 even if
                    // the second ad carries a price.
                    int ecpm = adData != null ? adData.getECPM() : 0;
                    // In bidding mode the ECPM is reported as a client-side bid result; otherwise
                    // the load is reported directly as loaded.
                    if (isBidding) {
                        onC2SBiddingSuccess(ecpm);
                    } else {
                        onAdLoad();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    // The integer code becomes a String by concatenation because onAdFailed takes
                    // string codes.
                    String errorCode = "" + adError.getErrorCode();
                    String errorMsg = adError.getErrorMsg();
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified onNoAD: " + errorCode + " " + errorMsg);
                    onAdFailed(errorCode, errorMsg);
                }
            }
        });

        // adCount comes from the base adapter and sets how many ads the SDK is asked for.
        gdtAdManager.loadData(adCount);
    }


    @Override
    public AMPSUnifiedNativeItem convertEntryFromAdapterResponse(NativeUnifiedADData src) {
        // Each entry gets its own video config, built from the adapter's volume, autoplay and
        // max-time settings; it becomes a VideoOption only when a media view is bound.
        AMPSVideoConfig videoConfig = new AMPSVideoConfig(isVolumeOn, autoPlayPolicy);
        videoConfig.setVideoMaxTime(videoMaxTime);
        return new GDTTransformEntry(src, videoConfig);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. The manager reference and cached list are then released, so
        // isValid returns false afterwards.
        super.destroy();
        if (gdtAdManager != null) {
            gdtAdManager = null;
        }
        if (nativeUnifiedADDataList != null) {
            nativeUnifiedADDataList.clear();
            nativeUnifiedADDataList = null;
        }
    }

    /**
     * True only while a non-empty load result is cached; it does not ask whether the individual
     * ads are still valid, which each entry reports for itself.
     */
    @Override
    public boolean isValid() {
        return nativeUnifiedADDataList != null && !nativeUnifiedADDataList.isEmpty();
    }

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSUnifiedNativeAdAdapterListener adapterListener) {
        super.loadNetworkAd(context, adapterModel, adapterListener);

        // In bidding mode, an adapter that already holds ads reports them again without a second
        // network request; every other case starts a fresh init and load.
        if (isBidding && nativeUnifiedADDataList != null && !nativeUnifiedADDataList.isEmpty()) {
            onAdLoad();
        } else {
            initSDK();
        }
    }

    @Override
    public void sendLossNotice(AMPSBidResult bidResult) {
        try {
            // A loss notice needs a cached ad and a bid result; any missing piece ends the call
            // silently, and exceptions from the notice call are printed, not thrown.
            if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.size() == 0) {
                return;
            }
            if (bidResult == null) {
                return;
            }
            NativeUnifiedADData nativeUnifiedADData = nativeUnifiedADDataList.get(0);
            if (nativeUnifiedADData == null) {
                return;
            }
            // Only the first ad is notified, with the reason taken from the bid result.
            GDTAdManagerHolder.sendLossNotification(nativeUnifiedADData, bidResult.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendWinNotice(AMPSBidResult bidResult) {
        try {
            if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.isEmpty()) {
                return;
            }
            NativeUnifiedADData nativeUnifiedADData = nativeUnifiedADDataList.get(0);
            if (nativeUnifiedADData == null) {
                return;
            }
            // The win notice uses the ad's own ECPM as the price; the bid result argument is not
            // read.
            GDTAdManagerHolder.sendWinNotification(nativeUnifiedADData, nativeUnifiedADData.getECPM());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener adBiddingListener) {
        super.startBid(context, adapterModel, adBiddingListener);
    }

    /**
     * Wraps one SDK ad as both the AMPS native item and its app detail, so getAppDetail can return
     * the same object.
     */
    public static class GDTTransformEntry implements AMPSUnifiedNativeItem, AMPSAppDetail {

        private final NativeUnifiedADData mSrc;
        /**
         * The three listener fields are written by the setters and read only when an SDK callback
         * fires. Each may stay null, and an event that arrives while its listener is null is
         * dropped.
         */
        private AMPSUnifiedAdEventListener mEventListener;
        private AMPSUnifiedDownloadListener mDownloadListener;
        private AMPSUnifiedNegativeFeedbackListener mNegativeFeedbackListener;
        private final AMPSVideoConfig mVideoConfig;

        /**
         * Binding the SDK callbacks in the constructor sets them once per entry, before the entry
         * is returned to any caller.
         */
        private GDTTransformEntry(NativeUnifiedADData src, AMPSVideoConfig videoConfig) {
            mSrc = src;
            mVideoConfig = videoConfig;
            bindSrcCallback();
        }

        private void bindSrcCallback() {
            mSrc.setNativeAdEventListener(new NativeADEventListener() {

                @Override
                public void onADExposed() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified exposed... ");
                    if (mEventListener != null) {
                        mEventListener.onADExposed();
                    }
                }

                @Override
                public void onADClicked() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified clicked... ");
                    if (mEventListener != null) {
                        mEventListener.onADClicked();
                    }
                }

                @Override
                public void onADError(AdError error) {
                    // Forwarding needs both a listener and an error object; the SDK error is
                    // passed on as an expose error with its code and message.
                    if (mEventListener != null && error != null) {
                        AMPSLogUtil.d("amps_log_tag", "GDTSDKunified onAdError... " + error.getErrorCode() + " " + error.getErrorMsg());
                        mEventListener.onADExposeError(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {
                    // Status changes matter only for app-install ads that have a download
                    // listener; status values the switch does not list are ignored.
                    if (mSrc.isAppAd() && mDownloadListener != null) {
                        // GDT app status: 1 installed, 4 downloading, 8 finished, 16 failed, 32 paused
                        switch (mSrc.getAppStatus()) {
                            case 1:
                                mDownloadListener.onInstalled();
                                break;
                            case 4:
                                // Progress is read from the SDK when the change fires, so a
                                // downloading status with progress 40 reports 40.
                                int apkProgress = mSrc.getProgress();
                                mDownloadListener.onDownloadProgressUpdate(apkProgress);
                                break;
                            case 32:
                                mDownloadListener.onDownloadPaused(mSrc.getProgress());
                                break;
                            case 16:
                                mDownloadListener.onDownloadFailed();
                                break;
                            case 8:
                                mDownloadListener.onDownloadFinished();
                                break;
                        }
                    }
                }
            });

            mSrc.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                    if (null != mNegativeFeedbackListener) {
                        mNegativeFeedbackListener.onComplainSuccess();
                    }
                }
            });

            mSrc.setDownloadConfirmListener(new DownloadConfirmListener() {
                @Override
                public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified download confirm... ");
                    // The download is confirmed at once, with no prompt shown here, and the AMPS
                    // listener is told the download started; the activity and the int and String
                    // arguments are not used.
                    if (downloadConfirmCallBack != null) {
                        downloadConfirmCallBack.onConfirm();
                    }
                    if (null != mDownloadListener) {
                        mDownloadListener.onDownloadStarted();
                    }
                }
            });

        }

        /**
         * Builds the SDK video option from the entry's config; with no config, only the
         * user-control flag is set.
         */
        private VideoOption getVideoOption() {
            VideoOption.Builder builder = new VideoOption.Builder();
            if (mVideoConfig != null) {
                // A max time of 0 or less sets no duration limit on the builder.
                if (mVideoConfig.getVideoMaxTime() > 0) {
                    builder.setMaxVideoDuration(mVideoConfig.getVideoMaxTime());
                }
                builder.setAutoPlayMuted(mVideoConfig.isMute());
                // maps the AMPS play policy onto the GDT auto play policy
                switch (mVideoConfig.getAutoPlayPrivacy()) {
                    case 0:
                        builder.setAutoPlayPolicy(2);
                        break;
                    case 1:
                        builder.setAutoPlayPolicy(0);
                        break;
                    case 2:
                        builder.setAutoPlayPolicy(1);
                        break;
                }
            }
            // User control is switched off whether or not a config exists.
            return builder.setEnableUserControl(false).build();
        }

        @Override
        public void bindAdToMediaView(Activity activity, AMPSUnifiedMediaViewStub mediaViewStub, AMPSUnifiedVideoListener mediaViewListener) {
            // A new MediaView is created on each bind and sized to fill the stub, so binding twice
            // adds a second view.
            MediaView mediaView = new MediaView(activity);
            mediaViewStub.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each SDK video event is logged and forwarded one-to-one to the AMPS video listener,
            // which may be null.
            NativeADMediaListener mediaListener = new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video init... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoInit();
                    }
                }

                @Override
                public void onVideoLoading() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video loading... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoLoading();
                    }
                }

                @Override
                public void onVideoReady() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video ready... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoReady();
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video loaded... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoLoaded(videoDuration);
                    }
                }

                @Override
                public void onVideoStart() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video start... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPause() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video pause... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video resume... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video completed... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    // The SDK error is wrapped in an AMPSUnifiedNativeAdError that carries the
                    // same code and message.
                    if (mediaViewListener != null && adError != null) {
                        AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video error... " + adError.getErrorCode() + " " + adError.getErrorMsg());
                        mediaViewListener.onVideoError(new AMPSUnifiedNativeAdError(adError.getErrorCode(), adError.getErrorMsg()));
                    }
                }

                @Override
                public void onVideoClicked() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video click... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoClicked();
                    }
                }

                @Override
                public void onVideoStop() {
                    AMPSLogUtil.d("amps_log_tag", "GDTSDKunified video stop... ");
                    if (mediaViewListener != null) {
                        mediaViewListener.onVideoStop();
                    }
                }
            };
            VideoOption videoOption = getVideoOption();
            // The bind happens after the view has been added to the stub, and it uses the option
            // built from this entry's config.
            mSrc.bindMediaView(mediaView, videoOption, mediaListener);
        }

        @Override
        public void bindAdToRootContainer(Activity act, AMPSUnifiedRootContainer rootContainer, List<View> clickViews, List<View> creativeViews, List<View> notClickViews) {
            // A fresh NativeAdContainer is inserted into the AMPS root and becomes the container
            // the SDK binds to, with null layout params.
            NativeAdContainer container = new NativeAdContainer(act);
            AMPSRootInsertHelper.insertRootView(rootContainer, container);
            mSrc.bindAdToView(act, container, null, clickViews, creativeViews);
            // The creative views are passed both as the SDK's creative views and as its
            // call-to-action views.
            mSrc.bindCTAViews(creativeViews);
        }

        @Override
        public void destroy() {
            // Destroys the underlying SDK ad; the adapter's list keeps a reference to it until the
            // adapter itself is destroyed.
            mSrc.destroy();
        }

        @Override
        public String getActionButtonText() {
            return mSrc.getButtonText();
        }

        @Override
        public AMPSUnifiedPattern getAdPattern() {
            // Types the switch does not handle, such as 0 or 5, fall through to
            // AD_PATTERN_UNKNOWN.
            int adPatternType = mSrc.getAdPatternType();
            // GDT pattern types: 1 and 4 text with image, 2 video, 3 three images
            switch (adPatternType) {
                case 2:
                    return AMPSUnifiedPattern.AD_PATTERN_VIDEO;
                case 3:
                    return AMPSUnifiedPattern.AD_PATTERN_3_IMAGES;
                case 4:
                case 1:
                    return AMPSUnifiedPattern.AD_PATTERN_TEXT_IMAGE;
            }
            return AMPSUnifiedPattern.AD_PATTERN_UNKNOWN;
        }

        @Override
        public String getAppDescription() {

            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getDescriptionUrl();
            }

            return "";
        }

        @Override
        public AMPSAppDetail getAppDetail() {
            // The entry is its own app detail, since it implements both interfaces.
            return this;
        }

        @Override
        public String getAppDeveloper() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getAuthorName();
            }
            return "";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public String getAppName() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getAppName();
            }
            return "";
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getAppPermissionInfo() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getPermissionsUrl();
            }
            return "";
        }

        @Override
        public String getAppPrice() {
            // The SDK value is turned into text by concatenating it with an empty string.
            return mSrc.getAppPrice() + "";
        }

        @Override
        public String getAppPrivacyPolicy() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getPrivacyAgreement();
            }
            return "";
        }

        @Override
        public String getAppScore() {
            return mSrc.getAppScore() + "";
        }

        @Override
        public String getAppSize() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                // The size is the raw byte count as decimal text, so 1048576 bytes gives "1048576"
                // rather than a formatted size.
                return appMiitInfo.getPackageSizeBytes() + "";
            }
            return "";
        }

        @Override
        public String getAppVersion() {
            NativeUnifiedADAppMiitInfo appMiitInfo = mSrc.getAppMiitInfo();
            if (appMiitInfo != null) {
                return appMiitInfo.getVersionName();
            }
            return "";
        }

        @Override
        public String getCTAText() {
            return mSrc.getCTAText();
        }

        @Override
        public String getDesc() {
            return mSrc.getDesc();
        }

        @Override
        public String getDownloadCountDesc() {
            // The download count is passed on as plain text, not as a formatted description.
            return mSrc.getDownloadCount() + "";
        }

        @Override
        public int getECPM() {
            return mSrc.getECPM();
        }

        @Override
        public Map<String, Object> getExtras() {
            // The SDK's extra info map is passed through as returned.
            return mSrc.getExtraInfo();
        }

        @Override
        public String getIconUrl() {
            return mSrc.getIconUrl();
        }

        @Override
        public int getImageHeight() {
            return mSrc.getPictureHeight();
        }

        @Override
        public int getImageWidth() {
            return mSrc.getPictureWidth();
        }

        @Override
        public List<String> getImagesUrl() {

            return mSrc.getImgList();
        }

        @Override
        public String getMainImageUrl() {
            return mSrc.getImgUrl();
        }

        @Override
        public String getTitle() {
            return mSrc.getTitle();
        }

        @Override
        public AMPSUnifiedOptimizeController getOptimizeController() {
            // No optimize controller is offered for these ads, so callers get null.
            return null;
        }

        @Override
        public boolean isValid() {
            // Validity is the SDK ad's own and does not depend on the adapter's cached list.
            return mSrc.isValid();
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public boolean setDownloadListener(AMPSUnifiedDownloadListener downloadListener) {
            // The setter only stores the listener, and the callbacks bound in the constructor read
            // it later; it always returns true.
            mDownloadListener = downloadListener;
            return true;
        }

        @Override
        public void setNativeAdEventListener(AMPSUnifiedAdEventListener listener) {
            this.mEventListener = listener;
        }

        @Override
        public boolean setNegativeFeedbackListener(AMPSUnifiedNegativeFeedbackListener negativeFeedbackListener) {
            mNegativeFeedbackListener = negativeFeedbackListener;
            return true;
        }
    }
}
