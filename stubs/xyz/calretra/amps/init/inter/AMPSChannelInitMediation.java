// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.init.inter;

import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;

/** Base of a channel's SDK initialiser. */
public abstract class AMPSChannelInitMediation {

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void initSDK(AMPSInitAdapterConfig params, IAMPSChannelInitCallBack callBack);

    protected void initSDKSuccess(IAMPSChannelInitCallBack callBack) {
        if (callBack != null) {
            callBack.successCallBack();
        }
    }

    protected void initSDKFail(IAMPSChannelInitCallBack callBack, AMPSError error) {
        if (callBack != null) {
            callBack.failCallBack(error);
        }
    }
}
