/*
 * Pays one museum order twice with WeChat through PayHelper's dispatcher and checks what the
 * caller's IPayCallBack hears each time. The first pay runs with no result set on UnifyPayPlugin
 * and must come back as failure -100. The second runs after UnifyPayPlugin.setResult("0000", ...)
 * and must come back as success carrying the pay way. In both rounds the dispatcher activity is
 * built from the intent it was started with, and it must finish itself once it has answered.
 */
package com.norlario.qd.module.pay;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.PayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A WeChat pay of an order, asked for through PayHelper, goes through the pay-way
 * dispatcher to the pay SDK; an answer that is not "0000" reaches the caller as a failure, a paid
 * one as success under the pay way's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GxpayDialogTest {

    @Test
    public void theCallerHearsWhatThePaySdkAnswered() {
        PayScreens.signIn("13800000021");
        String tradeId = PayScreens.museumOrder();
        // ARouter is set up here by hand because this test calls PayHelper directly rather than
        // going through PayScreens.openRoute, which is where the other tests set it up.
        ARouter.init(RuntimeEnvironment.getApplication());
        // Both callbacks write one string into this holder, so a single assertEquals checks code
        // and text together: onFailure(-100, "支付失败") becomes "-100 支付失败", and
        // onSuccess("WXPAY_AP") becomes "paid WXPAY_AP".
        AtomicReference<String> heard = new AtomicReference<>();
        IPayCallBack callBack = new IPayCallBack() {
            @Override
            public void onSuccess(String payType) {
                heard.set("paid " + payType);
            }

            @Override
            public void onFailure(int errCode, String errInfo) {
                heard.set(errCode + " " + errInfo);
            }
        };

        // No result has been set on UnifyPayPlugin yet, so this first pay gets the plugin's
        // default answer, which the test expects to arrive as the failure below.
        PayHelper.getInstance().navigation(tradeId, "WXPAY_AP", callBack);
        // Robolectric records a started intent but does not launch it, so the dispatcher activity
        // is built from the intent that nextStarted picks up and is carried through create, start
        // and resume.
        GxpayDialogActivity unpaid = Robolectric.buildActivity(GxpayDialogActivity.class, nextStarted()).setup().get();
        assertTrue("answered", waitFor(() -> heard.get() != null));
        assertEquals("-100 支付失败", heard.get());
        assertTrue(unpaid.isFinishing());

        // Clears the first answer; otherwise the waitFor below would return at once on the stale
        // failure.
        heard.set(null);
        // The paid result has to be set before the second navigation so that the new dialog
        // activity reads it.
        UnifyPayPlugin.setResult("0000", "success");
        PayHelper.getInstance().navigation(tradeId, "WXPAY_AP", callBack);
        GxpayDialogActivity paid = Robolectric.buildActivity(GxpayDialogActivity.class, nextStarted()).setup().get();
        assertTrue("answered", waitFor(() -> heard.get() != null));
        assertEquals("paid WXPAY_AP", heard.get());
        assertTrue(paid.isFinishing());
    }
}
