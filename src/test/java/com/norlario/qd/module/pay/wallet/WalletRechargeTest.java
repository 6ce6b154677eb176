/*
 * Two recharge cases for a real-named user on the same account and pay password. The first opens
 * the wallet and recharges 12.5 after the bound card loads. It checks the password dialog's
 * amount, expects the result page, then opens the records and the detail of the listed entry. The
 * second runs the form's lifecycle in steps so the amount is typed before onResume asks for the
 * cards. It checks that submit is enabled once the card arrives, and opens the wallet only if
 * needed because both cases share the server state.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.activity.WalletRWResultAct;
import com.norlario.qd.module.pay.wallet.activity.WalletRechargeWithdrawAct;
import com.norlario.qd.module.pay.wallet.activity.WalletRecordActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletRecordDetailAct;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import server.Accounts;
import com.welrator.coband.host.Phone;

/**
 * A recharge of 12.50 yuan to the opened wallet, asked for with the pay password in
 * a dialog that shows the amount in yuan, reaches its result page; the wallet's records then list
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletRechargeTest {

    @Test
    public void aRechargeIsAskedInYuanAndListedInTheRecords() {
        PayScreens.signInRealNamed("246801");
        PayScreens.openWallet("6217000010002000300", Accounts.REAL_NAMED_MOBILE);

        WalletRechargeWithdrawAct.start(RuntimeEnvironment.getApplication(), 0, 0f);
        WalletRechargeWithdrawAct page = Robolectric.buildActivity(WalletRechargeWithdrawAct.class, nextStarted()).setup().get();
        TextView cardName = page.findViewById(R.id.card_name);
        // Waits until the bound card has loaded; submitting before that would have no card to pay
        // from.
        assertTrue("bound card chosen", waitFor(() -> cardName.getText().toString().startsWith("中国建设银行")));
        ((EditText) page.findViewById(R.id.money_edit)).setText("12.5");
        Phone.tap(page.findViewById(R.id.go_btn));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PwdDialog);
        assertEquals("¥ 12.50", ((TextView) dialog.findViewById(R.id.money_tv)).getText().toString());
        // With btn_confirm hidden, filling the six digits on the next line is the whole
        // submission.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_confirm).getVisibility());
        ((VerificationCodeView) dialog.findViewById(R.id.icv_pwd)).getEditText().setText("246801");

        // The form finishes once the recharge is accepted, and this is polled because the reply
        // arrives after the password is typed.
        assertTrue("result page", waitFor(() -> page.isFinishing()));
        assertEquals(WalletRWResultAct.class.getName(), nextStarted().getComponent().getClassName());

        // Built with no intent, so the records page needs nothing beyond the signed-in user.
        WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.record_list);
        // Polled because the list fills after its query returns; the "+" sign and amount together
        // identify the recharge.
        assertTrue("recharge listed", waitFor(() -> PayScreens.shown(list).contains("+12.5")));
        assertTrue(PayScreens.shown(list).contains("充值"));
        // The row is taken from the layout manager at position 1, so it must already be laid out
        // when the tap happens.
        Phone.tap(list.getLayoutManager().findViewByPosition(1));
        WalletRecordDetailAct detail = Robolectric.buildActivity(WalletRecordDetailAct.class, nextStarted()).setup().get();
        // Only the order number's prefix is checked, since the rest differs between runs.
        assertTrue(((TextView) detail.findViewById(R.id.detail_order)).getText().toString().startsWith("RC"));
    }

    @Test
    public void anAmountTypedWhileTheCardsLoadCanBeSubmitted() {
        PayScreens.signInRealNamed("246801");
        // Starts as null so the wait can tell "no answer yet" apart from false; a failed query
        // counts as not open.
        AtomicReference<Boolean> open = new AtomicReference<>(); // the other case may have opened it already
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> bean) {
                open.set(bean.getResult().isOpen());
            }

            @Override
            public void onFailure(int code, String msg) {
                open.set(false);
            }
        });
        assertTrue(waitFor(() -> open.get() != null));
        // Both branches end with an open wallet on the same account before the form starts.
        if (!open.get()) {
            PayScreens.openWallet("6217000010002000300", Accounts.REAL_NAMED_MOBILE);
        }
        WalletRechargeWithdrawAct.start(RuntimeEnvironment.getApplication(), 0, 0f);
        // Stops after postCreate without resuming, so the form's views exist but the card request
        // made in onResume has not run yet.
        ActivityController<WalletRechargeWithdrawAct> screen = Robolectric.buildActivity(WalletRechargeWithdrawAct.class, nextStarted())
                .create().start().postCreate(null);
        WalletRechargeWithdrawAct page = screen.get();
        ((EditText) page.findViewById(R.id.money_edit)).setText("12.5"); // typed before onResume asks for the cards
        // Finishes the lifecycle; resume sends the card request, and visible attaches the window
        // so views can be tapped and measured.
        screen.resume().postResume().visible();
        TextView cardName = page.findViewById(R.id.card_name);
        assertTrue("bound card chosen", waitFor(() -> cardName.getText().toString().startsWith("中国建设银行")));
        // The amount typed before the cards arrived must still count, so submit is enabled without
        // retyping it.
        assertTrue("submit enabled", page.findViewById(R.id.go_btn).isEnabled());
    }
}
