package com.norlario.qd.module.pay;

import static com.norlario.qd.module.pay.PayScreens.idle;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.wallet.activity.WalletHomeActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletUploadIDCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.welrator.coband.host.Phone;

/**
 * The wallet hub opened by its route with actionType 0 (open a wallet). For a user without a
 * wallet and no earlier cancellations, the hub shows "开通钱包" and the reminder dialog; confirming
 * it leads on to the first opening step and closes the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletHomePreCheckTest {

    @Test
    public void openingCheckAsksThenLeadsToFirstStep() {
        PayScreens.signIn("13900000308");
        Bundle extras = new Bundle();
        extras.putInt("actionType", 0);
        WalletHomeActivity home = openRoute("/module_pay/WalletMainActivity", extras, WalletHomeActivity.class);

        TextView amount = home.findViewById(R.id.tv_amount_1);
        // The label changes only after the backend has answered. contentEquals compares the
        // CharSequence from getText without turning it into a String.
        assertTrue("wallet state shown", waitFor(() -> "开通钱包".contentEquals(amount.getText())));

        // getLatestDialog is null until some dialog has been created, so the test checks for that
        // before asking isShowing.
        assertTrue("reminder shown", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("温馨提醒", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        Phone.tap(dialog.findViewById(R.id.dialog_positive));
        // Runs the work posted by the tap, so the start and the finish it causes have taken place
        // before they are checked.
        idle();
        // The intent is read from the hub's own shadow, so only a start made by this activity
        // counts.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WalletUploadIDCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("hub closed after the choice", home.isFinishing());
    }
}
