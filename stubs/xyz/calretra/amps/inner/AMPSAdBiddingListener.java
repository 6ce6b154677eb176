// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.inner;

import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.common.AMPSError;

/** How an adapter reports its C2S bid to the core. */
public interface AMPSAdBiddingListener {

    void onC2SBiddingSuccess(AMPSBaseAdapter adapter, int price);

    void onC2SBiddingFail(AMPSBaseAdapter adapter, AMPSError error);
}
