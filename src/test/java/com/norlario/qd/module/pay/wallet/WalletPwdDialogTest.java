/*
 * Opens a wallet for a real-named user and starts the recharge form with type 0. It waits for the
 * bound card, enters an amount and types a wrong pay password. The shared wallet dialog must then
 * show the tries left, with 重试 and 忘记密码 buttons. 重试 must bring the password dialog back, and a
 * second wrong password lowers the count by one. 忘记密码 must start the pay-password guide. Every
 * dialog is looked up as ShadowDialog's newest, so each check depends on the dialog shown just
 * before it.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.activity.WalletRechargeWithdrawAct;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;
import com.welrator.coband.host.Phone;

/**
 * A wrong pay password for a recharge gets the shared wallet dialog with the tries left, 重试
 * asks for the password again, and 忘记密码 leads to the pay-password guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletPwdDialogTest {

    @Test
    public void aWrongPasswordOffersRetryAndForgotten() {
        PayScreens.signInRealNamed("246802");
        PayScreens.openWallet("6217000010002000302", Accounts.REAL_NAMED_MOBILE);
        ARouter.init(RuntimeEnvironment.getApplication());
        // Only starts the intent; nextStarted below picks it up so the form can be built from it.
        WalletRechargeWithdrawAct.start(RuntimeEnvironment.getApplication(), 0, 0f);
        WalletRechargeWithdrawAct page = Robolectric.buildActivity(WalletRechargeWithdrawAct.class, nextStarted()).setup().get();
        TextView cardName = page.findViewById(R.id.card_name);
        // Waits for a card name of any kind, meaning the bound cards have loaded and one is
        // chosen.
        assertTrue("bound card chosen", waitFor(() -> cardName.getText().length() > 0));
        ((EditText) page.findViewById(R.id.money_edit)).setText("10");
        // Submitting shows the PwdDialog, which the next line finds as the newest dialog.
        Phone.tap(page.findViewById(R.id.go_btn));
        ((VerificationCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.icv_pwd)).getEditText().setText("111111");

        // Polls until the newest dialog has a message view, so it matches the wallet dialog and
        // not the still-shown PwdDialog.
        assertTrue("refusal shown", waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        Dialog refused = ShadowDialog.getLatestDialog();
        // The count comes from the refusal and is 4 after the first wrong entry and 3 after the
        // second.
        assertEquals("支付密码错误，还可输入4次", ((TextView) refused.findViewById(R.id.dialog_message)).getText().toString());
        TextView retry = refused.findViewById(R.id.dialog_negative);
        assertEquals("重试", retry.getText().toString());
        Phone.tap(retry);
        // 重试 brings back a showing PwdDialog as the newest dialog instead of leaving the form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PwdDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((VerificationCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.icv_pwd)).getEditText().setText("222222");

        assertTrue("refused again", waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误，还可输入3次", ((TextView) again.findViewById(R.id.dialog_message)).getText().toString());
        TextView forgot = again.findViewById(R.id.dialog_positive);
        assertEquals("忘记密码", forgot.getText().toString());
        Phone.tap(forgot);
        // The expected class is given as a string, so this test needs no import from the user
        // module.
        assertEquals("com.norlario.qd.module.user.setting.UserPwdGuideActivity", nextStarted().getComponent().getClassName());
    }
}
