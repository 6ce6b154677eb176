/*
 * Drives the wallet cancel flow from start to finish. It signs in a real-named user and opens a
 * wallet through PayScreens, then opens the management screen by its route and taps the cancel
 * row. It types the pay password into the PwdDialog and builds the SMS page from the intent that
 * step started. It enters the code the WalletApi stub recorded for the mobile and expects the
 * accepted page to start. The order is fixed: each screen is built from the intent the one before
 * it started, so a skipped step leaves nextStarted with nothing or the wrong intent.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.activity.WalletPayManagerActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletUnbindAcceptAct;
import com.norlario.qd.module.pay.wallet.activity.WalletUnbindSmsActivity;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import server.Accounts;
import server.pay.WalletApi;
import com.welrator.coband.host.Phone;

/**
 * From the payment management, cancelling an empty wallet with the pay password and
 * the SMS code reaches the accepted page, and the wallet is gone afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletCancelTest {

    @Test
    public void aCancelledWalletIsGone() {
        // The digits given here are the same ones typed into the password dialog further down.
        PayScreens.signInRealNamed("864200");
        PayScreens.openWallet("6228480001112223334", Accounts.REAL_NAMED_MOBILE);
        // openRoute builds and returns the activity registered for the route; the empty Bundle
        // means the screen gets no extras.
        WalletPayManagerActivity manager = openRoute("/module_pay/WalletPayManagerActivity", new Bundle(),
                WalletPayManagerActivity.class);
        View cancel = manager.findViewById(R.id.rl_zhuxiao);
        // Polled with waitFor rather than asserted at once, so the row may become visible after
        // setup returns.
        assertTrue("cancel row shown for an open wallet", waitFor(() -> cancel.getVisibility() == View.VISIBLE));

        Phone.tap(cancel);
        // No confirm button is pressed after the digits are typed; filling the code view is the
        // whole submission.
        assertTrue("pay password asked", waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdDialog));
        ((VerificationCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.icv_pwd)).getEditText().setText("864200");

        // nextStarted yields the intent that the password step started, and setup() takes the SMS
        // page through to resumed so its views can be found.
        WalletUnbindSmsActivity sms = Robolectric.buildActivity(WalletUnbindSmsActivity.class, nextStarted()).setup().get();
        ((VerificationCodeView) sms.findViewById(R.id.vc_verify)).getEditText()
                .setText(WalletApi.codeSent(Accounts.REAL_NAMED_MOBILE));
        Phone.tap(sms.findViewById(R.id.btn_complete));
        // A second nextStarted is needed here because the completion starts a new activity after
        // the SMS page's own intent was consumed.
        assertEquals(WalletUnbindAcceptAct.class.getName(), nextStarted().getComponent().getClassName());

        // Stays 0 until onFailure runs, and onSuccess does nothing, so a wallet still being found
        // never satisfies the wait below.
        AtomicInteger refused = new AtomicInteger();
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> bean) {
            }

            @Override
            public void onFailure(int code, String msg) {
                refused.set(code);
            }
        });
        // After cancellation the wallet-info query must fail, and with exactly this code; any
        // other failure code keeps the wait false.
        assertTrue(waitFor(() -> refused.get() == 647));
    }
}
