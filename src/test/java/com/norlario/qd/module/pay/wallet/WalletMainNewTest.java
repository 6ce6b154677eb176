/*
 * Signs in a real-named user, opens a wallet and waits until the hub shows its balance. It then
 * follows the cash entry to the wallet page, which it builds from the started intent. It checks
 * that the opened-wallet layout is shown and the pending layout hidden, and that balance, phone
 * and account are filled in. With a zero balance, tapping withdraw shows a dialog instead of the
 * form, and its positive button starts the recharge form with walletType 0.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.activity.WalletHomeActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletMainNewActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletRechargeWithdrawAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;
import com.welrator.coband.host.Phone;

/**
 * The wallet home's cash entry opens the opened wallet's page with its balance, account and
 * phone; withdrawing from an empty wallet offers a recharge instead, which opens the recharge form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletMainNewTest {

    @Test
    public void anEmptyWalletOffersARechargeForAWithdrawal() {
        PayScreens.signInRealNamed("135791");
        PayScreens.openWallet("6217000010002000301", Accounts.REAL_NAMED_MOBILE);
        WalletHomeActivity home = openRoute("/module_pay/WalletMainActivity", new Bundle(), WalletHomeActivity.class);
        TextView homeBalance = home.findViewById(R.id.tv_amount_1);
        // contentEquals is used because getText returns a CharSequence; equals on a String would
        // fail against a span or builder even with the same text.
        assertTrue("wallet on the home", waitFor(() -> "0.00".contentEquals(homeBalance.getText())));
        Phone.tap(home.findViewById(R.id.ll_cash));

        Intent start = nextStarted();
        assertEquals(WalletMainNewActivity.class.getName(), start.getComponent().getClassName());
        // The wallet page is built from the exact intent the hub started, so any extras the hub
        // passes reach it.
        WalletMainNewActivity wallet = Robolectric.buildActivity(WalletMainNewActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_open).getVisibility());
        // ll_open and ll_accept_or_unbinding are alternatives; an opened wallet shows the first
        // and hides the second.
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_accept_or_unbinding).getVisibility());
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_yue)).getText().toString());
        assertEquals(Accounts.REAL_NAMED_MOBILE, ((TextView) wallet.findViewById(R.id.tv_phone)).getText().toString());
        // Only the prefix is checked, so the rest of the account number may change without
        // breaking the test.
        assertTrue(((TextView) wallet.findViewById(R.id.tv_account)).getText().toString().startsWith("6212"));

        Phone.tap(wallet.findViewById(R.id.tv_tiXian));
        // Waits until the newest dialog is one with a positive button, so another dialog shown
        // earlier does not satisfy the check.
        assertTrue("no-balance dialog", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("钱包余额为0，暂无可提现金额", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        TextView recharge = dialog.findViewById(R.id.dialog_positive);
        assertEquals("立即充值", recharge.getText().toString());
        Phone.tap(recharge);

        Intent form = nextStarted();
        assertEquals(WalletRechargeWithdrawAct.class.getName(), form.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check rather than read as 0.
        assertEquals(0, form.getIntExtra("walletType", -1));
    }
}
