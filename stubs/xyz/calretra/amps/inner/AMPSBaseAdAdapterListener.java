// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.inner;

import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.common.AMPSError;

/** How an adapter reports a load to the core. */
public interface AMPSBaseAdAdapterListener {

    void onAdLoad(AMPSBaseAdapter adapter);

    void onAdFailed(AMPSBaseAdapter adapter, AMPSError error);
}
