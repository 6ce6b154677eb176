/*
 * Provides a lazily created singleton that reports this channel's name and an empty version. Its
 * init succeeds only when the channel's native ad class can be found. The outcome reaches the
 * caller through the base class's initSDKSuccess or initSDKFail, and exactly one of them runs per
 * initSDK call.
 */
package xyz.calretra.amps.adapter.gdt;

import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.amps.tool.AMPSLogUtil;
import xyz.calretra.common.tool.utils.SystemUtil;

/**
 * GDT channel init. The unified native ad needs no separate init call here, so init only checks
 * that the SDK is present.
 */
public class GDTInitMediation extends AMPSChannelInitMediation {

    private static volatile GDTInitMediation instance;

    /**
     * Uses double-checked locking; the volatile field keeps another thread from seeing a
     * half-built instance.
     */
    public static GDTInitMediation getInstance() {
        if (instance == null) {
            synchronized (GDTInitMediation.class) {
                if (instance == null) {
                    instance = new GDTInitMediation();
                }
            }
        }
        return instance;
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public void initSDK(AMPSInitAdapterConfig params, IAMPSChannelInitCallBack callBack) {
        if (!SystemUtil.hasSdk("com.qq.e.ads.nativ.NativeUnifiedAD")) {
            initSDKFail(callBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorCode(),
                    AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorMsg()));
            return;
        }
        AMPSLogUtil.d("amps_log_tag", "GDTSDK init");
        initSDKSuccess(callBack);
    }
}
