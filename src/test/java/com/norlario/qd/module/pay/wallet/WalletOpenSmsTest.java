/*
 * Prepares a wallet application for a signed-in real-named user and opens the SMS page by its
 * route. It passes the application as NEW_INFO and the phone as PHONE_NUM. It first types a code
 * that differs from the stub's only in the last digit and expects a refusal toast, with submit
 * still enabled. After waiting out the double-tap guard it types the real code and expects the
 * open result page. The page must be finishing, and a fresh wallet-info query must report the
 * wallet as open.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.activity.OpenResultActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletOpenSmsActivity;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.Accounts;
import server.pay.WalletApi;
import com.welrator.coband.host.Phone;

/**
 * The wallet-opening SMS page, opened by its route with the application and the phone,
 * refuses a wrong code and lets the user try again; the code the phone received opens the wallet
 * and leads to the open result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletOpenSmsTest {

    @Test
    public void theReceivedCodeOpensTheWallet() {
        PayScreens.signInRealNamed("135792");
        Bundle extras = new Bundle();
        extras.putSerializable("NEW_INFO", PayScreens.applyWallet("6222020200112233446", Accounts.REAL_NAMED_MOBILE));
        extras.putString("PHONE_NUM", Accounts.REAL_NAMED_MOBILE);
        WalletOpenSmsActivity page = openRoute("/module_pay/WalletOpenSmsActivity", extras, WalletOpenSmsActivity.class);
        // The page shows the phone masked, not the full number passed in PHONE_NUM.
        assertEquals("139****0001", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        View submit = page.findViewById(R.id.btn_submit);
        // Submit stays disabled until the code boxes are filled.
        assertFalse(submit.isEnabled());

        String code = WalletApi.codeSent(Accounts.REAL_NAMED_MOBILE);
        VerificationCodeView boxes = page.findViewById(R.id.vc_verify);
        // Keeps the first five digits and changes the sixth: '9' wraps to '0' and any other digit
        // goes up by one, so "123459" becomes "123450" and "123456" becomes "123457". The result
        // is always wrong and the same length. This assumes the code has at least six characters.
        boxes.getEditText().setText(code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1)));
        assertTrue(submit.isEnabled());
        Phone.tap(submit);
        // The refusal is read from the newest toast rather than from a dialog.
        assertTrue("wrong code refused", waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Still enabled after the refusal, so the user can type a new code and resubmit.
        assertTrue(submit.isEnabled());

        boxes.getEditText().setText(code);
        PayScreens.sleep(1100); // a second tap on the same button within 1 s is dropped as a double tap
        Phone.tap(submit);
        Intent result = nextStarted();
        assertEquals(OpenResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of 0 makes a missing open_status fail the check.
        assertEquals(643, result.getIntExtra("open_status", 0));
        // The SMS page closes itself once it has started the result page.
        assertTrue(page.isFinishing());

        // Filled only by onSuccess; a failed query leaves it null and the wait below fails with
        // "wallet open".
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
        assertTrue("wallet open", waitFor(() -> wallet.get() != null && wallet.get().isOpen()));
    }
}
