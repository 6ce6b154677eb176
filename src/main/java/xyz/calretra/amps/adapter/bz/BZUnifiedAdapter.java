/*
 * Adapts one Beizi native unified ad to the AMPS unified native interface. Both loadNetworkAd and
 * startBid end in initSDK, which initializes the SDK through BZInitMediation and then builds and
 * loads a NativeUnifiedAd. On load, the single response goes through convertAdapterResponse, and
 * the first item of mUnifiedNativeItemsList is cast to BeiziTransformEntry, the type
 * convertEntryFromAdapterResponse produces, and kept in the response field. Bidding reports the
 * eCPM as a C2S price; plain loading calls onAdLoad. SDK exposure and click callbacks are
 * forwarded to the event listener the host set on that kept entry.
 */
package xyz.calretra.amps.adapter.bz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.beizi.fusion.NativeUnifiedAd;
import com.beizi.fusion.NativeUnifiedAdListener;
import com.beizi.fusion.NativeUnifiedAdResponse;
import com.beizi.fusion.model.UnifiedAdDownloadAppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
import xyz.calretra.amps.ad.unified.view.AMPSRootInsertHelper;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedMediaViewStub;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedRootContainer;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;
import xyz.calretra.amps.tool.AMPSLogUtil;

/**
 * The type argument is the SDK response that convertEntryFromAdapterResponse wraps into a
 * host-facing item.
 */
public class BZUnifiedAdapter extends AMPSUnifiedNativeAdapter<NativeUnifiedAdResponse> {

    /**
     * One object fills all three host roles, since getAppDetail and getOptimizeController return
     * this; fields the response does not supply come back as empty string, 0, null or false.
     */
    public static class BeiziTransformEntry implements AMPSUnifiedNativeItem, AMPSAppDetail, AMPSUnifiedOptimizeController {

        /**
         * Every getter reads through this response.
         */
        private final NativeUnifiedAdResponse mSrc;
        /**
         * Stays null until setNativeAdEventListener runs; while null, the adapter's shown and
         * click callbacks have nobody to notify and are dropped.
         */
        private AMPSUnifiedAdEventListener mAdEventListener;

        private BeiziTransformEntry(NativeUnifiedAdResponse src) {
            this.mSrc = src;
        }

        /**
         * Read by the enclosing adapter's SDK listener when forwarding exposure and click events.
         */
        private AMPSUnifiedAdEventListener getAdEventListener() {
            return mAdEventListener;
        }

        @Override
        public void bindAdToMediaView(Activity activityContext, AMPSUnifiedMediaViewStub mediaViewStub, AMPSUnifiedVideoListener listener) {
            // With no video view from the SDK the stub is left empty; the video listener argument
            // is never used.
            View view = mSrc.getVideoView();
            if (view != null) {
                mediaViewStub.addView(view);
            }
        }

        @Override
        public void bindAdToRootContainer(Activity activityContext, AMPSUnifiedRootContainer rootContainer, List<View> clickViewList, List<View> creativeViewList, List<View> closeViewList) {
            // The SDK's own container is inserted into the host root first, so the ad view
            // hierarchy exists before views are registered for interaction.
            AMPSRootInsertHelper.insertRootView(rootContainer, mSrc.getViewContainer());
            // Click and creative views are merged into one list for the SDK and close views are
            // kept out of it, so a close tap is not taken as an ad click; null or empty lists add nothing.
            List<View> clickableViews = new ArrayList<>();
            if (clickViewList != null && !clickViewList.isEmpty()) {
                clickableViews.addAll(clickViewList);
            }
            if (creativeViewList != null && !creativeViewList.isEmpty()) {
                clickableViews.addAll(creativeViewList);
            }
            if (closeViewList != null && !closeViewList.isEmpty()) {
                // removeAll drops a close view even if it was also passed as click or creative:
                // clicks [A, B], creatives [B], closes [B] gives [A].
                clickableViews.removeAll(closeViewList);
            }
            // The list can be empty when every input list was null or empty.
            mSrc.registerViewForInteraction(clickableViews);
        }

        @Override
        public boolean isValid() {
            // Only checks that a response is wrapped; destroy, pause and resume below do nothing,
            // and the SDK ad is released only by the adapter's destroy.
            return mSrc != null;
        }

        @Override
        public void destroy() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }

        @Override
        public int getECPM() {
            // The same value the adapter reads in onAdLoaded as its bid price.
            return mSrc.getECPM();
        }

        @Override
        public String getTitle() {
            return mSrc.getTitle();
        }

        @Override
        public String getDesc() {
            return mSrc.getDescription();
        }

        @Override
        public AMPSUnifiedPattern getAdPattern() {
            // Material type 1 maps to text-image; every other value reports unknown.
            if (mSrc.getMaterialType() == 1) {
                return AMPSUnifiedPattern.AD_PATTERN_TEXT_IMAGE;
            }

            return AMPSUnifiedPattern.AD_PATTERN_UNKNOWN;
        }

        @Override
        public int getImageWidth() {
            // Image width and height are not read from the response and are always 0.
            return 0;
        }

        @Override
        public int getImageHeight() {
            return 0;
        }

        @Override
        public List<String> getImagesUrl() {
            return mSrc.getImgList();
        }

        @Override
        public String getMainImageUrl() {
            return mSrc.getImageUrl();
        }

        @Override
        public String getActionButtonText() {
            String actionText = mSrc.getActionText();
            if (!TextUtils.isEmpty(actionText) && !actionText.toLowerCase().startsWith("http")) {
                return actionText;
            }
            return "";
        }

        @Override
        public String getIconUrl() {
            return mSrc.getIconUrl();
        }

        @Override
        public String getCTAText() {
            // Always empty, as are the download count and extras below.
            return "";
        }

        @Override
        public String getDownloadCountDesc() {
            return "";
        }

        @Override
        public Map<String, Object> getExtras() {
            return Collections.emptyMap();
        }

        @Override
        public boolean setDownloadListener(AMPSUnifiedDownloadListener downloadListener) {
            // Returns false, so no download listener is ever taken.
            return false;
        }

        @Override
        public boolean registerIntroduceDetailClickView(View view) {
            // The introduce, privacy and permission variants all bind the view to the same SDK
            // download-info click event, and return true only when the response carries download
            // app info.
            if (mSrc.getDownloadAppInfo() != null) {
                mSrc.registerDownloadAppInfoClickEvent(view);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean registerPrivacyDetailClickView(View view) {
            if (mSrc.getDownloadAppInfo() != null) {
                mSrc.registerDownloadAppInfoClickEvent(view);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean registerPermissionDetailClickView(View view) {
            if (mSrc.getDownloadAppInfo() != null) {
                mSrc.registerDownloadAppInfoClickEvent(view);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void setNativeAdEventListener(AMPSUnifiedAdEventListener listener) {
            // Replacing the listener redirects later exposure and click events; it is not cleared
            // by destroy.
            mAdEventListener = listener;
        }

        @Override
        public AMPSAppDetail getAppDetail() {
            return this;
        }

        @Override
        public String getAppVersion() {
            // App version, description, name, developer, privacy and permission come from the
            // download info when present, else "".
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppVersion();
            }
            return "";
        }

        @Override
        public String getAppScore() {
            return "";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public String getAppDescription() {
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppIntro();
            }
            return "";
        }

        @Override
        public String getAppName() {
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppName();
            }
            return "";
        }

        @Override
        public String getAppSize() {
            return "";
        }

        @Override
        public String getAppPrice() {
            return "";
        }

        @Override
        public boolean setNegativeFeedbackListener(AMPSUnifiedNegativeFeedbackListener listener) {
            return false;
        }

        @Override
        public AMPSUnifiedOptimizeController getOptimizeController() {
            return this;
        }

        @Override
        public String getAppDeveloper() {
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppDeveloper();
            }
            return "";
        }

        @Override
        public String getAppPrivacyPolicy() {
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppPrivacy();
            }
            return "";
        }

        @Override
        public String getAppPermissionInfo() {
            UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mSrc.getDownloadAppInfo();
            if (unifiedAdDownloadAppInfo != null) {
                return unifiedAdDownloadAppInfo.getAppPermission();
            }
            return "";
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public View getOptimizeSlideView(int height, int width, int alignment) {
            // No slide or shake view is offered; both return null.
            return null;
        }

        @Override
        public View getOptimizeShakeView(int height, int width) {
            return null;
        }
    }

    /**
     * Entry for the most recent successful load; set in onAdLoaded and read by the shown and click
     * callbacks.
     */
    private BeiziTransformEntry response;

    /**
     * Recreated on every loadNativeAd call; its presence drives isValid, the bid notices and the
     * bidding shortcut in loadNetworkAd, and destroy sets it back to null.
     */
    private NativeUnifiedAd mUnifiedAd;

    public BZUnifiedAdapter() {
        super();
    }

    @Override
    public void loadNetworkAd(Context viewContext, AMPSAdapterModel adapterModel, AMPSUnifiedNativeAdAdapterListener adapterListener) {
        super.loadNetworkAd(viewContext, adapterModel, adapterListener);
        // After startBid has already built and loaded the ad, loadNetworkAd reports it loaded
        // instead of requesting again; without a bid-time ad it loads fresh.
        if (isBidding && mUnifiedAd != null) {
            onAdLoad();
            return;
        }
        initSDK();

    }

    @Override
    public void startBid(Context viewContext, AMPSAdapterModel adapterModel, AMPSAdBiddingListener biddingListener) {
        super.startBid(viewContext, adapterModel, biddingListener);
        // The bidding path loads at once so onAdLoaded can report a price.
        initSDK();
    }

    @Override
    public void sendWinNotice(AMPSBidResult winBid) {
        super.sendWinNotice(winBid);
        try {
            // Notices need both a loaded ad and a bid result; a null map from BZInitMediation
            // means nothing is sent, and exceptions are printed rather than thrown so the bid flow
            // goes on.
            if (mUnifiedAd == null || winBid == null) {
                return;
            }
            Map<String, String> winmap = BZInitMediation.getInstance().getWinInfo(winBid);
            if (winmap == null) {
                return;
            }
            mUnifiedAd.sendWinNotificationWithInfo(winmap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void sendLossNotice(AMPSBidResult loseBid) {
        super.sendLossNotice(loseBid);
        try {
            if (mUnifiedAd == null || loseBid == null) {
                return;
            }
            Map<String, String> lossmap = BZInitMediation.getInstance().getLossInfo(loseBid);
            if (lossmap == null) {
                return;
            }
            mUnifiedAd.sendLossNotificationWithInfo(lossmap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initSDK() {
        // The init config comes from the base adapter; init runs before each new NativeUnifiedAd
        // is built.
        BZInitMediation.getInstance().initSDK(mInitAdapterConfig, null);
        loadNativeAd();
    }

    private void loadNativeAd() {
        AMPSLogUtil.d("amps_log_tag", "BZSDK unified loadNativeAd spaceId:" + mSpaceId);
        mUnifiedAd = new NativeUnifiedAd(mContext, mSpaceId, new NativeUnifiedAdListener() {
            @Override
            public void onAdLoaded(NativeUnifiedAdResponse response) {

                AMPSLogUtil.d("amps_log_tag", "BZSDK unified loaded");

                if (response != null) {
                    // The base conversion takes a list, so the single response is wrapped in a
                    // one-element list and its entry is item 0.
                    List<NativeUnifiedAdResponse> adElementList = new ArrayList<>();
                    adElementList.add(response);
                    convertAdapterResponse(adElementList);
                    BZUnifiedAdapter.this.response = (BeiziTransformEntry) mUnifiedNativeItemsList.get(0);
                } else {
                    // A null response is reported as the channel ad-null error and skips price and
                    // load reporting.
                    BZUnifiedAdapter.super.onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_IS_NULL.getErrorCode(), AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_IS_NULL.getErrorMsg());
                    return;
                }

                // If getECPM throws, the price stays 0 and bidding still reports a value.
                int price = 0;
                try {
                    price = response.getECPM();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (isBidding) {
                    onC2SBiddingSuccess(price);
                } else {
                    onAdLoad();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                AMPSLogUtil.d("amps_log_tag", "BZSDK unified failed " + errorCode);
                // The SDK's numeric code is turned into a string for the base error call; the
                // message is fixed.
                BZUnifiedAdapter.super.onAdFailed(errorCode + "", "beizi unified failed");
            }

            @Override
            public void onAdShown() {

                AMPSLogUtil.d("amps_log_tag", "BZSDK unified shown");

                // This is the adapter's response field, not onAdLoaded's parameter; events
                // arriving before a load completes are dropped.
                if (response != null) {
                    if (response.getAdEventListener() != null) {
                        response.getAdEventListener().onADExposed();
                    }
                }
            }

            @Override
            public void onAdClick() {

                AMPSLogUtil.d("amps_log_tag", "BZSDK unified clicked");

                if (response != null) {
                    if (response.getAdEventListener() != null) {
                        response.getAdEventListener().onADClicked();
                    }
                }
            }
        }, 5000L, 1);
        mUnifiedAd.loadAd();
    }

    @Override
    public AMPSUnifiedNativeItem convertEntryFromAdapterResponse(NativeUnifiedAdResponse response) {
        // A fresh entry per response, with no event listener until the host sets one.
        BeiziTransformEntry transformEntry = new BeiziTransformEntry(response);
        return transformEntry;
    }

    @Override
    public boolean isValid() {
        // True once an SDK ad object exists, whatever its load outcome.
        return mUnifiedAd != null;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; then the SDK ad is destroyed and nulled so later notices
        // and isValid see no ad.
        super.destroy();

        if (mUnifiedAd != null) {
            mUnifiedAd.destroy();
            mUnifiedAd = null;
        }

    }

}
