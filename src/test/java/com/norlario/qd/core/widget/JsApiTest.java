/*
 * Opens TreeHomeActivity from the intent that goToTreeHome started, takes the WebView inside
 * MyWebView and the "_dsbridge" JavaScript interface registered on it. Then it makes the calls a
 * page makes. As a guest, callLogin starts the login route. Once signed in, callNameAuthen with an
 * app id starts the ID-card route carrying that id. callCloseCurView then finishes the screen.
 * waitFor, nextStarted and routeClass let each step compare the started activity with the class
 * that ARouter resolves for the path.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.R;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.TreeHomeActivity;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.host.PageCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import wendu.dsbridge.DWebView;

/**
 * A page in the hybrid web view (here the tree page, which hosts MyWebView with a listener)
 * calls the app through the JS bridge's default namespace, and the app does what the page asks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class JsApiTest {

    /**
     * The application whose shadow records the activities that the routes start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loops the main looper until the condition holds (ARouter routes on a worker thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15-second deadline is checked before every round, so a timeout fails with "timed
        // out"; each round sleeps 20 ms and then runs posted main-thread work.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps it for the
        // return.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * completion fills in the postcard's destination from ARouter's route table, so the expected
     * class follows however the path is registered.
     */
    private static String routeClass(String path) {
        Postcard route = ARouter.getInstance().build(path);
        LogisticsCenter.completion(route);
        return route.getDestination().getName();
    }

    @Test
    public void pageCallsTheAppThroughTheBridge() throws Exception {
        // The test starts as a guest, which is the case in which callLogin leads to the login
        // page.
        UserDBHelper.getInstance().clearUserInfo();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // goToTreeHome starts the tree screen from the caller, and that started intent builds
        // TreeHomeActivity, so the URL reaches it as it would on a device.
        TreeHomeActivity.goToTreeHome(caller, "https://web.example/appweb/tree");
        TreeHomeActivity tree = Robolectric.buildActivity(TreeHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = ((MyWebView) tree.findViewById(R.id.webViewWrapper)).getWebView();
        assertEquals("https://web.example/appweb/tree", shadowOf(web).getLastLoadedUrl());
        // What the page's dsbridge.js reaches as window._dsbridge.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");

        // A guest taps login on the page: the login page opens.
        bridge.call("callLogin", "{\"data\":null,\"_dscbstub\":\"dscb0\"}");
        // The argument follows the bridge's call format: null data and a callback stub name. The
        // started activity must be the one behind the password-login route.
        assertEquals(routeClass("/module_user/login/LoginPwdActivity"),
                nextStarted().getComponent().getClassName());

        // Signed in, the page asks for the real-name check of an app by the app's id (a number; the phone's js).
        RouteScreen.signIn("13900002001");
        // The call is made as page script through PageCall, with the app id passed as a number;
        // the intent that starts IDCardActivity carries it as the string extra "appId".
        PageCall.call(tree, "callNameAuthen 90007", System.out);
        Intent idCard = nextStarted();
        assertEquals(routeClass("/idcard/IDCardActivity"), idCard.getComponent().getClassName());
        assertEquals("90007", idCard.getStringExtra("appId"));

        // The page asks to be closed.
        bridge.call("callCloseCurView", "{\"data\":null}");
        // Runs the posted close so the screen is finishing by the assertion.
        idle();
        assertTrue(tree.isFinishing());
    }
}
