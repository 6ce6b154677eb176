/*
 * Follows one account through three steps on a single home screen: the balance load, the unbind
 * confirmed in a dialog, and a pay-code tap that now stops at a dialog instead of opening a
 * screen. The unbind must come first, because the pay-code step checks the state it leaves behind.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleCardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/**
 * The e-card home of the real-named account shows its balance and an active unbind entry;
 * unbinding the real name disables it, and the pay code then asks for the account check first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EleCardHomeTest {

    @Test
    public void unbindingTheRealNameGatesThePayCode() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        TextView balance = home.findViewById(R.id.tv_moneyCount);
        // The balance arrives asynchronously, so the text is polled rather than asserted once.
        SocialScreens.waitFor("balance", () -> "余额:1286.50元".equals(balance.getText().toString()));
        assertTrue(home.findViewById(R.id.ll_noShiMing).isEnabled());

        SocialScreens.tap(home, R.id.ll_noShiMing);
        SocialScreens.tapInDialog(R.id.tv_confirm);
        // The entry is disabled asynchronously after the dialog's confirm, so its enabled state is
        // polled.
        SocialScreens.waitFor("unbound", () -> !home.findViewById(R.id.ll_noShiMing).isEnabled());

        SocialScreens.tap(home, R.id.ll_payCode);
        // All three checks are needed: the latest dialog may be null, hidden, or an earlier one
        // without the notice view, such as the unbind confirmation.
        SocialScreens.waitFor("the account-check dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice) != null);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice);
        assertEquals("您尚未完成账户验证，请先进行账户验证", notice.getText().toString());
        // The gate keeps the home screen open rather than finishing it.
        assertFalse(home.isFinishing());
    }
}
