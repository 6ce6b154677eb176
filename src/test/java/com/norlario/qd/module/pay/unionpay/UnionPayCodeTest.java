package com.norlario.qd.module.pay.unionpay;

import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayCodeActivity;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletNoticeDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/**
 * The pay code, opened by its route, starts on its "not opened" state alone; agreeing and
 * giving the pay password opens it, and the page then shows a code for the wallet's bound card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnionPayCodeTest {

    @Test
    public void openingThePayCodeShowsACodeForTheBoundCard() {
        // This password is typed into the pay-password dialog further down, so the two must match.
        PayScreens.signInRealNamed("112233");
        // Opening the wallet gives the user the bound card whose bank the code page shows after
        // opening.
        PayScreens.openWallet("6225880011223344", Accounts.REAL_NAMED_MOBILE);
        UnionPayCodeActivity page = openRoute("/module_pay/UnionPayCodeActivity", new Bundle(), UnionPayCodeActivity.class);

        View unopen = page.findViewById(R.id.ll_unionpay_unopen);
        View code = page.findViewById(R.id.ll_unionpay_code);
        assertTrue("not-opened state", waitFor(() -> unopen.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, code.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_unionpay_unbind).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_unionpay_lock).getVisibility());
        View open = page.findViewById(R.id.btn_now_open);
        // 立即开通 stays disabled until the prompt checkbox is ticked, which the next tap does.
        assertTrue(!open.isEnabled());

        Phone.tap(page.findViewById(R.id.cb_prompt_open_unionpay));
        Phone.tap(open);
        assertTrue("pay password asked", waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdDialog));
        // The password is only typed in and no confirm button is tapped. Filling the code view is
        // what moves the page on to its code, which the wait below depends on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((VerificationCodeView) dialog.findViewById(R.id.icv_pwd)).getEditText().setText("112233");

        TextView number = page.findViewById(R.id.tv_order_number);
        assertTrue("code shown", waitFor(() -> code.getVisibility() == View.VISIBLE && number.getText().length() > 0));
        assertEquals(View.GONE, unopen.getVisibility());
        // Spaces are removed first, so the displayed code must be exactly 19 digits beginning with
        // 62.
        assertTrue(number.getText().toString().replace(" ", "").matches("62\\d{17}"));
        assertTrue(((TextView) page.findViewById(R.id.tv_bank_name)).getText().toString().startsWith("招商银行"));
        // 更换's arrow shows, and opens the choice of how to pay
        ImageView change = page.findViewById(R.id.iv_change);
        assertNotNull(change.getDrawable());
        assertTrue(Phone.tap(change));
    }

    /** A user not real-named is told so on 立即开通 and closes the notice by its cross. */
    @Test
    public void theNoticeToANotRealNamedUserClosesByItsCross() {
        // signIn alone sets no real-name or face flags, which is the case this test covers.
        PayScreens.signIn("13800000052");
        UnionPayCodeActivity page = openRoute("/module_pay/UnionPayCodeActivity", new Bundle(), UnionPayCodeActivity.class);
        // isShown is used here, not getVisibility, because it also requires every ancestor to be
        // visible.
        assertTrue("not-opened state", waitFor(() -> page.findViewById(R.id.ll_unionpay_unopen).isShown()));
        Phone.tap(page.findViewById(R.id.cb_prompt_open_unionpay));
        Phone.tap(page.findViewById(R.id.btn_now_open));
        // No wait here: the notice is expected to be showing as soon as the tap returns.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof WalletNoticeDialog && notice.isShowing());
        // its words on its own panel, the window behind it being clear
        assertNotNull(((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        Phone.tap(notice.findViewById(R.id.iv_close));
        assertFalse(notice.isShowing());
    }
}
