// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps;

import android.content.Context;

/** The SDK entry; here it only keeps the application context it was initialised with. */
public class AMPSSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
