package com.welrator.coband.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's React host is the NFC library's (QdtReactNativeManager): its bridge holds the library's
 * modules and the app's own RNBridgeModule, each under the name JS calls it by.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReactHostTest {

    @Test
    public void libraryAndAppModulesAreRegistered() {
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        CatalystInstance bridge = manager.getCurrentReactContext().getCatalystInstance();

        assertNotNull(bridge.getNativeModule("NfcManagerModule"));
        assertNotNull(bridge.getNativeModule("RNBridgeModule"));
        assertEquals("com.dallanex.qingdaonfc.lib.improve.rn.module.AccountLogicModule",
                bridge.getNativeModule("AccountLogicModule").getClass().getName());
        assertEquals(14, bridge.getNativeModules().size());
    }
}
