/*
 * Checks the React Native host that the application exposes as a ReactApplication. The first test
 * builds the React context and counts the bridge's native modules, checking three of them by name
 * and one by class. The second signs in and opens the job screen by route with a menu whose start
 * URL is "JobListPage". It then calls RNBridgeModule.nativeToRN itself, as JS would, and checks
 * that the last emitted event carries that page.
 */
package com.welrator.coband.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.rn.account.RNBridgeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.Map;

/**
 * The app's React host is the NFC library's (QdtReactNativeManager): its bridge holds the library's
 * modules and the app's own RNBridgeModule, each under the name JS calls it by.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppReactHostTest {

    @Test
    public void libraryAndAppModulesAreRegistered() {
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        // The context is read right after this call, with no wait or looper idle.
        manager.createReactContextInBackground();
        CatalystInstance bridge = manager.getCurrentReactContext().getCatalystInstance();

        assertNotNull(bridge.getNativeModule("NfcManagerModule"));
        assertNotNull(bridge.getNativeModule("RNBridgeModule"));
        // The full class name shows that the module registered under "AccountLogicModule" comes
        // from the library package.
        assertEquals("com.dallanex.qingdaonfc.lib.improve.rn.module.AccountLogicModule",
                bridge.getNativeModule("AccountLogicModule").getClass().getName());
        // The total of 14 covers the library's modules and the app's RNBridgeModule; adding or
        // removing any module changes it.
        assertEquals(14, bridge.getNativeModules().size());
    }

    /** A React Native screen opened from a menu hands the menu's page to JS when JS asks (nativeToRN). */
    @Test
    public void screenHandsItsStartPageToJs() throws Exception {
        RouteScreen.signIn(null);
        MenuTab menu = new MenuTab();
        menu.setAppName("就业");
        menu.setAppStartUrl("JobListPage");
        Bundle extras = new Bundle();
        extras.putSerializable("menuTab", menu);
        // The screen gets the menu in the "menuTab" extra; its start URL is what nativeToRN must
        // emit.
        RouteScreen.open("/ReactNative/JobHomeActivity", extras, JobHomeActivity.class);

        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        ((RNBridgeModule) context.getCatalystInstance().getNativeModule("RNBridgeModule")).nativeToRN();
        List<Map.Entry<String, Object>> events = context.getEmittedEvents();
        // Only the last emitted event is checked, so any earlier events do not matter.
        Map.Entry<String, Object> last = events.get(events.size() - 1);
        assertEquals("Event_RN_Navigate", last.getKey());
        assertEquals("JobListPage", last.getValue());
    }
}
