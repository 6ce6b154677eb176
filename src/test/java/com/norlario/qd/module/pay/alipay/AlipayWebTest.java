package com.norlario.qd.module.pay.alipay;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.pay.GxpayDialogActivity;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.utils.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An Alipay pay goes from the dispatcher to the Alipay web page, which loads the cashier's
 * QR address; back from Alipay it waits for the trade, and a trade still unpaid after its ten
 * seconds of polling reaches the caller as "支付结果未知".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlipayWebTest {

    @Test
    public void anOrderStillUnpaidAfterAlipayIsReportedUnknown() {
        PayScreens.signIn("13800000022");
        String tradeId = PayScreens.museumOrder();
        // Set up here because this test calls PayHelper directly and does not go through
        // openRoute.
        ARouter.init(RuntimeEnvironment.getApplication());
        AtomicReference<String> heard = new AtomicReference<>();
        PayHelper.getInstance().navigation(tradeId, "ALIPAY_PSCAN", new IPayCallBack() {
            @Override
            public void onSuccess(String payType) {
                heard.set("paid " + payType);
            }

            @Override
            public void onFailure(int errCode, String errInfo) {
                heard.set(errCode + " " + errInfo);
            }
        });
        // The dispatcher activity is built only so that it runs and starts the web page; the test
        // keeps no reference to it.
        Robolectric.buildActivity(GxpayDialogActivity.class, nextStarted()).setup();

        Intent web = nextStarted();
        assertEquals(AlipayWebActivity.class.getName(), web.getComponent().getClassName());
        ActivityController<AlipayWebActivity> controller = Robolectric.buildActivity(AlipayWebActivity.class, web).setup();
        WebViewWrapper page = controller.get().findViewById(R.id.webViewWp);
        assertEquals("https://gateway.example/cashier/qr/" + tradeId, shadowOf(page.getWebView()).getLastLoadedUrl());

        // Pause, stop, restart, start and resume play the user leaving for Alipay and returning,
        // and that return is what brings up the waiting dialog.
        controller.pause().stop().restart().start().resume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At most 12 rounds, so the ten seconds of polling plus a margin. Each round moves the
        // looper clock one second so a timed poll falls due, sleeps 300 ms of real time for the
        // backend's answer, then idles to deliver it. The loop stops early once the callback has
        // been heard.
        for (int second = 0; second < 12 && heard.get() == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PayScreens.sleep(300);
            PayScreens.idle();
        }
        assertEquals("-101 支付结果未知", heard.get());
    }
}
