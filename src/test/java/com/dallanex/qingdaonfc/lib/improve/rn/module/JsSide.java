/*
 * Lets tests make JS-style calls to native modules. The first call installs NfcTap and sets up
 * MainActivity. Every call is then handed to RnCall, and whatever it prints is returned as text.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import com.welrator.coband.host.NfcTap;
import com.welrator.coband.host.RnCall;

import com.dallanex.qingdaonfc.lib.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The JS side of a module call, as the app's React host serves it (the phone's rn command). */
final class JsSide {

    private JsSide() {
    }

    /**
     * Static, so setup happens only on the first call while this class stays loaded.
     */
    private static boolean screenOpen;

    /**
     * What JS gets from a call such as "NfcManagerModule.isOpenNfc" or "Alipay.pay [\"...\"]", made
     * from the QDT React Native screen.
     */
    static String call(String call) throws InterruptedException {
        if (!screenOpen) {
            NfcTap.install(RuntimeEnvironment.getApplication());
            Robolectric.buildActivity(MainActivity.class).setup();
            screenOpen = true;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Everything RnCall prints becomes the result. Tests search it for markers such as "[js]
        // resolved:" or "[js] callback".
        RnCall.call(RuntimeEnvironment.getApplication(), call, new PrintStream(out, true));
        return out.toString();
    }
}
