/*
 * Checks how NetworkUtils classifies connectivity from the ConnectivityManager that Robolectric
 * shadows. Each test sets the shadow's active network or its per-type network infos, built by the
 * info helper, then asks NetworkUtils about Wi-Fi, mobile, availability or the net type pair.
 * Together the tests show the active network deciding the answer when one is set, and the per-type
 * infos deciding it when none is.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network type "1" for a mobile network, "2" for Wi-Fi or another active network, else Unknown. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private Application app;
    private ConnectivityManager cm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds a NetworkInfo whose detailed state follows the plain state: CONNECTED maps to
     * DetailedState.CONNECTED and anything else to DISCONNECTED; the available flag is always
     * true.
     */
    private static NetworkInfo info(int type, int subType, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true, state);
    }

    @Test
    public void activeNetworkGivesItsType() {
        shadowOf(cm).setActiveNetworkInfo(info(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isWifi(app));
        // Replacing the active network on the same manager flips the answers: after Wi-Fi, a
        // mobile active network makes isWifi false.
        shadowOf(cm).setActiveNetworkInfo(info(ConnectivityManager.TYPE_MOBILE, 13, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isMobile(app));
        assertTrue(NetworkUtils.isNetAvailable(app));
        assertFalse(NetworkUtils.isWifi(app));
    }

    @Test
    public void mobileOnlyWhenNoActiveNetwork() {
        // With no active network, the connected mobile entry alone makes the phone count as mobile
        // and online.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, 13, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isMobile(app));
        assertTrue(NetworkUtils.isNetAvailable(app));
        assertFalse(NetworkUtils.isWifi(app));
    }

    @Test
    public void nothingConnectedIsUnknown() {
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, 13, NetworkInfo.State.DISCONNECTED));
        // With both types disconnected, each element of the net type pair is "Unknown".
        assertArrayEquals(new String[]{"Unknown", "Unknown"}, NetworkUtils.getNetType(app));
        assertFalse(NetworkUtils.isNetAvailable(app));
    }
}
