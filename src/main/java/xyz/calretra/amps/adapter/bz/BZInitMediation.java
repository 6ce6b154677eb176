/*
 * Provides a lazily created singleton init adapter for one ad channel. initSDK checks by class
 * name that the channel SDK is on the classpath. It then reports success, or a not-imported error,
 * through the base-class helpers. It also turns a bid result into the string map sent as a win or
 * loss notice, using the shared key constants so callers read both maps the same way. No other
 * state is held.
 */
package xyz.calretra.amps.adapter.bz;

import java.util.HashMap;
import java.util.Map;

import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.amps.tool.AMPSLogUtil;
import xyz.calretra.common.tool.utils.SystemUtil;

/**
 * Beizi channel init and the bidding notices it sends. The Beizi native ad needs no separate init
 * call here, so init only checks that the SDK is present.
 */
public class BZInitMediation extends AMPSChannelInitMediation {

    /** Keys of the bidding notice maps. */
    public static final String KEY_WIN_PRICE = "win_price";
    public static final String KEY_LOSS_REASON = "loss_reason";
    public static final String KEY_WINNER = "adn_name";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BZInitMediation instance;

    public static BZInitMediation getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (BZInitMediation.class) {
                if (instance == null) {
                    instance = new BZInitMediation();
                }
            }
        }
        return instance;
    }

    @Override
    public String getNetworkName() {
        return "BZ";
    }

    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public void initSDK(AMPSInitAdapterConfig params, IAMPSChannelInitCallBack callBack) {
        // A missing class sends the fail callback and returns before success can be reported, so
        // exactly one of the two callbacks runs.
        if (!SystemUtil.hasSdk("com.beizi.fusion.NativeUnifiedAd")) {
            initSDKFail(callBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorCode(),
                    AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorMsg()));
            return;
        }
        AMPSLogUtil.d("amps_log_tag", "BZSDK init");
        initSDKSuccess(callBack);
    }

    /** Win notice: the price this channel won at. */
    public Map<String, String> getWinInfo(AMPSBidResult winBid) {
        if (winBid == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // The price goes in as a decimal string through String.valueOf, so a price of 350 becomes
        // "350". A null bid gives null, not an empty map.
        map.put(KEY_WIN_PRICE, String.valueOf(winBid.getPrice()));
        return map;
    }

    /** Loss notice: the winning price, the reason and who won. */
    public Map<String, String> getLossInfo(AMPSBidResult lossBid) {
        if (lossBid == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // The loss map stores the bid's price under KEY_WIN_PRICE. The winner key is added only
        // when a name is known, so readers must treat it as optional.
        map.put(KEY_WIN_PRICE, String.valueOf(lossBid.getPrice()));
        map.put(KEY_LOSS_REASON, String.valueOf(lossBid.getReason()));
        if (lossBid.getWinnerName() != null) {
            map.put(KEY_WINNER, lossBid.getWinnerName());
        }
        return map;
    }
}
