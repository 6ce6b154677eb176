/*
 * Base adapter that turns a channel's native-ad responses of type T into unified native items.
 * loadNetworkAd copies request settings from the model into fields, checks the context, app id and
 * space id, and then either reports a parameter error to the listener or calls
 * buildRequestedTimerTask. Subclasses later pass the channel results to convertAdapterResponse,
 * which maps each one through convertEntryFromAdapterResponse into the list that getNativeListInfo
 * returns. startBid does not read the model, so its check only sees app and space ids already
 * stored by an earlier load.
 */
package xyz.calretra.amps.ad.unified.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedNativeItem;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.common.AMPSEnum;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;
import xyz.calretra.amps.tool.AMPSLogUtil;

public abstract class AMPSUnifiedNativeAdapter<T> extends AMPSBaseAdapter<AMPSUnifiedNativeAdAdapterListener> {
    /**
     * Defaults to 1 and is replaced by the model's count on each load.
     */
    protected int adCount = 1;
    protected List<AMPSUnifiedNativeItem> mUnifiedNativeItemsList;
    /**
     * True only when the model's video sound value equals the SUPPORT_VIDEO_SOUND value; any other
     * value leaves sound off.
     */
    protected boolean isVolumeOn = false;
    protected int autoPlayPolicy;
    public int videoMaxTime;

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSUnifiedNativeAdAdapterListener listener) {
        getRequestParameters(adapterModel);
        adCount = adapterModel.getAdCount();
        this.mContext = context;
        this.mAMPSBaseAdAdapterListener = listener;

        // A null context or an empty or null app id or space id fails with
        // CHANNEL_ERROR_REQUEST_PARAM_ERROR and returns before the request starts; with no
        // listener set, the failure is silent.
        if (mContext == null || TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSpaceId)) {
            if (null != mAMPSBaseAdAdapterListener) {
                mAMPSBaseAdAdapterListener.onAdFailed(this,
                        new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_PARAM_ERROR.getErrorCode(),
                                AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_PARAM_ERROR.getErrorMsg()));
            }
            return;
        }

        buildRequestedTimerTask();
    }

    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener biddingListener) {
        this.mContext = context;
        this.mAMPSAdBiddingListener = biddingListener;
        // Set before the check, so the adapter stays in bidding mode even when the check fails.
        isBidding = true;

        // Bidding failures go through onC2SBiddingFail rather than the load listener.
        if (mContext == null || TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSpaceId)) {
            onC2SBiddingFail(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_PARAM_ERROR.getErrorCode(),
                    AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_PARAM_ERROR.getErrorMsg());
        }
    }

    /**
     * Both showAd overloads do nothing at this level; the ads are shown by binding each
     * AMPSUnifiedNativeItem to views.
     */
    @Override
    public void showAd(ViewGroup container) {

    }

    @Override
    public void showAd(Activity activity) {

    }

    @Override
    public void refreshAMPSAdAdapterListener(AMPSUnifiedNativeAdAdapterListener listener) {
        // Later callbacks go to the new listener.
        mAMPSBaseAdAdapterListener = listener;
    }

    /**
     * Returns null until convertAdapterResponse has received a non-empty list, and returns the
     * field itself, not a copy.
     */
    public final List<AMPSUnifiedNativeItem> getNativeListInfo() {
        return mUnifiedNativeItemsList;
    }

    /**
     * A null or empty list leaves the previous list, or null, in place. A non-empty one builds a
     * fresh list with one item per response, in order, so 3 responses give 3 items. Entries that
     * convert to null are still added.
     */
    protected final void convertAdapterResponse(List<T> responseList) {
        if (null != responseList && !responseList.isEmpty()) {
            mUnifiedNativeItemsList = new ArrayList<>();
            for (T response : responseList) {
                mUnifiedNativeItemsList.add(convertEntryFromAdapterResponse(response));
            }
        }
    }

    protected abstract AMPSUnifiedNativeItem convertEntryFromAdapterResponse(T response);

    /**
     * 获取所必须的参数信息
     */
    private void getRequestParameters(AMPSAdapterModel adapterModel) {
        // Fields change only for a non-null model, and app id and space id are overwritten only by
        // non-empty values, so an earlier id survives an empty one. An exception from any getter
        // is logged and swallowed, keeping the fields set before it.
        try {
            if (null != adapterModel) {
                if (!TextUtils.isEmpty(adapterModel.getAppId())) {
                    mAppId = adapterModel.getAppId();
                }

                if (!TextUtils.isEmpty(adapterModel.getSpaceId())) {
                    mSpaceId = adapterModel.getSpaceId();
                }
                mTimeout = adapterModel.getTimeOut();
                adCount = adapterModel.getAdCount();
                mUserId = adapterModel.getUserId();
                mExtra = adapterModel.getExtra();
                mInitAdapterConfig = adapterModel.getAmpsInitAdapterConfig();
                isSendBidData = adapterModel.getIsSendBidData();
                // 是否开启声音
                isVolumeOn = adapterModel.getVideoSound() == AMPSEnum.VideoSoundEnum.SUPPORT_VIDEO_SOUND.getHasSound();
                // 自动播放策略
                autoPlayPolicy = adapterModel.getVideoAutoPlay();
                // The cast narrows the model's value to int.
                videoMaxTime = (int) adapterModel.getVideoMaxTime();
            }
        } catch (Exception e) {
            AMPSLogUtil.e("amps_log_tag", "e : " + e);
        }
    }

}
