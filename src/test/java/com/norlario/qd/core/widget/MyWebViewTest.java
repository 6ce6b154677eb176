/*
 * Drives the WebViewClient that MyWebView installs in a real PolicyWebActivity and checks which
 * URLs stay in the page and which are handed off as started activities or a dialog. The helpers
 * share the application's shadow. idle and waitFor pump the paused main looper, nextStarted polls
 * for the next started Intent, and routeClass resolves an ARouter path to its destination class so
 * the cashier intent can be compared by class name. Each step takes the intent it checks off the
 * queue, so later assertions see only what their own URL started.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * MyWebView's client hands app URL schemes met in a page to other apps or app pages.
 * (A class of its own: ARouter keeps the Application of the first test in a JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyWebViewTest {

    /**
     * Its shadow holds the started-activity queue and the granted permissions used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loops the main looper until the condition holds (ARouter routes on a worker thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass waits 20 ms and then idles the looper, so with a 15 second deadline a
        // condition that never holds fails with "timed out" after at most about 750 passes instead
        // of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private Intent nextStarted() throws InterruptedException {
        // The one-element array lets the lambda keep the intent it polled, because a lambda can
        // capture only effectively final locals. getNextStartedActivity removes the intent from
        // the queue, so it must be stored from the same call that tested it for null.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String routeClass(String path) {
        Postcard route = ARouter.getInstance().build(path);
        // completion looks the path up in ARouter's route table, and the destination is read only
        // after that lookup.
        LogisticsCenter.completion(route);
        return route.getDestination().getName();
    }

    @Test
    public void appSchemesLeaveThePage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PolicyWebActivity.openPolicyWebActivity(caller, PolicyWebActivity.POLICY_USER_URL, "用户协议");
        // Building the page from the intent the caller started means it gets exactly what
        // openPolicyWebActivity sent.
        PolicyWebActivity page = Robolectric.buildActivity(PolicyWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = ((MyWebView) page.findViewById(R.id.webViewWrapper)).getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // An ordinary link stays in the page.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://web.example/appweb/gxtRightPolicy"));
        idle();
        // Null means the ordinary link started nothing, which also leaves the queue empty for the
        // tel: check.
        assertNull(shadowOf(app).getNextStartedActivity());

        // tel: dials the number (phone permission granted).
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:01000000000"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01000000000", call.getDataString());

        // WeChat and Alipay links go to those apps.
        for (String url : new String[]{"weixin://wap/pay?prepayid=p1", "alipays://platformapi/startapp?x=1"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(web, url));
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        // An APK link goes to the browser to download.
        String apk = "https://app.example/download/app.apk";
        client.shouldOverrideUrlLoading(web, apk);
        Intent download = nextStarted();
        assertEquals(apk, download.getDataString());
        assertTrue(download.hasCategory(Intent.CATEGORY_BROWSABLE));

        // gxpay://payment opens the cashier for the trade id in the link.
        assertTrue(client.shouldOverrideUrlLoading(web, "gxpay://payment?tradeId=T100"));
        Intent cashier = nextStarted();
        assertEquals(routeClass("/module_pay/GxpayActivity"), cashier.getComponent().getClassName());
        assertEquals("T100", cashier.getStringExtra("TradeId"));

        // WeChat not installed: the page offers to install it.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=p2"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未检测到微信客户端，请安装后重试。", shadowOf(dialog).getMessage().toString());
    }
}
