// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.inner.AMPSBaseAdAdapterListener;
import xyz.calretra.amps.model.AMPSAdapterModel;

/**
 * Base of a channel adapter: holds the request, reports load / failure / bid to the core's
 * listeners, and fails a load that has not answered within mTimeout ms.
 */
public abstract class AMPSBaseAdapter<L extends AMPSBaseAdAdapterListener> {

    /** Code reported when a load did not answer in time. */
    public static final String ERROR_TIMEOUT = "20005";

    protected Context mContext;
    protected String mAppId;
    protected String mSpaceId;
    protected long mTimeout;
    protected String mUserId;
    protected String mExtra;
    protected AMPSInitAdapterConfig mInitAdapterConfig;
    protected boolean isSendBidData;
    protected boolean isBidding;
    protected L mAMPSBaseAdAdapterListener;
    protected AMPSAdBiddingListener mAMPSAdBiddingListener;

    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            onAdFailed(ERROR_TIMEOUT, "load timeout");
        }
    };

    public abstract void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, L listener);

    public abstract void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener biddingListener);

    public abstract void showAd(ViewGroup container);

    public abstract void showAd(Activity activity);

    public abstract void refreshAMPSAdAdapterListener(L listener);

    public void sendWinNotice(AMPSBidResult winBid) {
    }

    public void sendLossNotice(AMPSBidResult lossBid) {
    }

    public boolean isValid() {
        return false;
    }

    public void destroy() {
        mTimerHandler.removeCallbacks(mTimeoutTask);
    }

    /** Starts the load timeout when one was given. */
    protected void buildRequestedTimerTask() {
        mTimerHandler.removeCallbacks(mTimeoutTask);
        if (mTimeout > 0) {
            mTimerHandler.postDelayed(mTimeoutTask, mTimeout);
        }
    }

    protected void onAdLoad() {
        mTimerHandler.removeCallbacks(mTimeoutTask);
        if (mAMPSBaseAdAdapterListener != null) {
            mAMPSBaseAdAdapterListener.onAdLoad(this);
        }
    }

    protected void onAdFailed(String code, String message) {
        mTimerHandler.removeCallbacks(mTimeoutTask);
        if (isBidding) {
            onC2SBiddingFail(code, message);
        } else if (mAMPSBaseAdAdapterListener != null) {
            mAMPSBaseAdAdapterListener.onAdFailed(this, new AMPSError(code, message));
        }
    }

    protected void onC2SBiddingSuccess(int price) {
        if (mAMPSAdBiddingListener != null) {
            mAMPSAdBiddingListener.onC2SBiddingSuccess(this, price);
        }
    }

    protected void onC2SBiddingFail(String code, String message) {
        if (mAMPSAdBiddingListener != null) {
            mAMPSAdBiddingListener.onC2SBiddingFail(this, new AMPSError(code, message));
        }
    }
}
