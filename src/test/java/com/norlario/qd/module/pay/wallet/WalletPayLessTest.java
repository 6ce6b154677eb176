/*
 * Opens a wallet for a real-named user and starts the password-free signing page with that
 * wallet's info. It checks that the phone field is prefilled and that the agreement link opens the
 * bundled agreement. It then requests an SMS code, types the code the stub recorded, ticks the
 * consent and submits. It expects the page to finish and the signed result to start. A second
 * wallet query must then report the wallet as password-free. The wallet() helper is called both
 * before and after signing, so each call reads the server state at that moment.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.idle;
import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.activity.OpenResultActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletPayLessOpenAct;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.Accounts;
import server.pay.WalletApi;

/**
 * The agreement's link opens the agreement; signing small-amount password-free pay for the
 * opened wallet with the SMS code sent to the wallet's phone reaches the signed result, and the
 * wallet then counts as signed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletPayLessTest {

    @Test
    public void signingWithTheSmsCodeMakesTheWalletPasswordFree() {
        PayScreens.signInRealNamed("314159");
        PayScreens.openWallet("6222021230001112224", Accounts.REAL_NAMED_MOBILE);
        // start() only starts an intent; nextStarted picks it up and Robolectric builds the page
        // from it.
        WalletPayLessOpenAct.start(RuntimeEnvironment.getApplication(), wallet());
        WalletPayLessOpenAct page = Robolectric.buildActivity(WalletPayLessOpenAct.class, nextStarted()).setup().get();
        // Prefilled from the wallet info passed to start(), not typed by the test.
        assertEquals(Accounts.REAL_NAMED_MOBILE, ((EditText) page.findViewById(R.id.et_phone_number)).getText().toString());
        // Initialised just before the agreement link is clicked, since that click is the first
        // navigation on this page.
        ARouter.init(RuntimeEnvironment.getApplication());
        Phone.click(page, "《小额免密支付客户服务协议》");
        // The agreement is checked through the "url" extra of the started intent.
        assertEquals("file:///android_asset/mianmixieyi.html", nextStarted().getStringExtra("url"));

        Phone.tap(page.findViewById(R.id.tv_resend));
        // The stub reports a code only after the resend tap has sent one, so the code cannot be
        // read before this wait succeeds.
        assertTrue("code sent", waitFor(() -> WalletApi.codeSent(Accounts.REAL_NAMED_MOBILE) != null));
        ((EditText) page.findViewById(R.id.et_verify)).setText(WalletApi.codeSent(Accounts.REAL_NAMED_MOBILE));
        // Ticks the consent by clicking its visible text; submission runs only after this.
        Phone.click(page, "我已阅读并同意");
        idle(); // a bound click handler takes the next tap only after the main thread's next turn
        Phone.tap(page.findViewById(R.id.btn_submit));

        // Finishing is the sign that signing went through; it is polled because the reply arrives
        // after the tap.
        assertTrue("signed", waitFor(page::isFinishing));
        Intent result = nextStarted();
        assertEquals(OpenResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of 0 makes a missing open_status fail the check.
        assertEquals(200, result.getIntExtra("open_status", 0));
        // Fetches the wallet again instead of reusing the earlier result, so the flag reflects the
        // state after signing.
        assertTrue(wallet().isPayLess());
    }

    /**
     * Queries the wallet info and blocks in waitFor until onSuccess has stored a result. A failure
     * stores nothing, so the assert fails with "wallet" instead of returning null.
     */
    private static WalletInfoResponse wallet() {
        AtomicReference<WalletInfoResponse> wallet = new AtomicReference<>();
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> bean) {
                wallet.set(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("wallet", waitFor(() -> wallet.get() != null));
        return wallet.get();
    }
}
