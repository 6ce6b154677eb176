/*
 * Builds WalletMainActivity directly for a signed-in user and waits for its pay-code icon to show.
 * Tapping that icon must start the pay-code screen. Clicking the visible text 帮助 must then start
 * the wallet questions page. Each nextStarted call takes the intent started by the tap just before
 * it.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayCodeActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletMainActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletProblemActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallet screen of WalletMainActivity: its pay-code icon opens the pay code, its help icon the wallet's questions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletMainTest {

    @Test
    public void itsIconsOpenThePayCodeAndTheHelp() {
        PayScreens.signIn("13800000062");
        // Initialised before the activity is built, so any route-based navigation the screen does
        // has a router in place.
        ARouter.init(RuntimeEnvironment.getApplication());
        WalletMainActivity wallet = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        View qr = wallet.findViewById(R.id.wallet_open_qr);
        // The icon shows up only after the screen has loaded, so its visibility is polled rather
        // than asserted at once.
        assertTrue("pay code entry", waitFor(() -> qr.getVisibility() == View.VISIBLE));
        Phone.tap(qr);
        assertEquals(UnionPayCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Phone.click finds the view by its shown text instead of by id.
        Phone.click(wallet, "帮助");
        assertEquals(WalletProblemActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
