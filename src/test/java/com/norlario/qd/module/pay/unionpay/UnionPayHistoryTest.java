package com.norlario.qd.module.pay.unionpay;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayCodeActivity;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayDetailActivity;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayHistoryActivity;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayResultActivity;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Accounts;
import server.pay.WalletApi;
import com.welrator.coband.host.Phone;

/**
 * A shop takes 12.50 yuan with the pay code; the code page's polling opens the pay result,
 * the pay history lists the payment under the shop, and its row opens the payment's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnionPayHistoryTest {

    @Test
    public void aPaymentWithTheCodeIsInTheHistoryAndItsDetail() {
        PayScreens.signInRealNamed("224466");
        PayScreens.openWallet("6225880011223344", Accounts.REAL_NAMED_MOBILE);
        UnionPayCodeActivity code = openRoute("/module_pay/UnionPayCodeActivity", new Bundle(), UnionPayCodeActivity.class);
        assertTrue("not-opened state", waitFor(() -> code.findViewById(R.id.ll_unionpay_unopen).getVisibility() == View.VISIBLE));
        Phone.tap(code.findViewById(R.id.cb_prompt_open_unionpay));
        Phone.tap(code.findViewById(R.id.btn_now_open));
        // The test waits for a dialog that contains the password field rather than checking the
        // dialog's class, then types the password set in signInRealNamed straight into it.
        assertTrue("pay password asked", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.icv_pwd) != null));
        ((VerificationCodeView) ShadowDialog.getLatestDialog().findViewById(R.id.icv_pwd)).getEditText().setText("224466");
        TextView number = code.findViewById(R.id.tv_order_number);
        assertTrue("code shown", waitFor(() -> number.getText().length() > 0));

        // The shop scans the code with its spaces removed. The amount 1250 is the 12.50 that later
        // shows as "-12.50" in the list and "- 12.50" on the detail page.
        assertTrue(WalletApi.merchantScan(Accounts.REAL_NAMED_MOBILE, number.getText().toString().replace(" ", ""), "青岛便利店", 1250));
        Intent result = null;
        // Up to eight rounds, each moving the looper clock one second so that the code page's
        // timed poll runs, then sleeping 300 ms and idling so the answer arrives. Any other start
        // read here is consumed and skipped until the result page appears.
        for (int second = 0; second < 8 && result == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PayScreens.sleep(300);
            PayScreens.idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            result = started != null && started.getComponent().getClassName().equals(UnionPayResultActivity.class.getName()) ? started : null;
        }
        assertNotNull("pay result opened", result);
        UnionPayResultActivity paid = Robolectric.buildActivity(UnionPayResultActivity.class, result).setup().get();
        // 3344 is the last four digits of the card that openWallet opened the wallet with.
        assertTrue(shown(paid.getWindow().getDecorView()).contains("已成功使用招商银行(3344)"));

        // The history page is built without any intent, so it relies only on the signed-in user.
        UnionPayHistoryActivity history = Robolectric.buildActivity(UnionPayHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_pay_history);
        assertTrue("payment listed", waitFor(() -> shown(list).contains("-12.50")));
        assertTrue(shown(list).contains("青岛便利店"));
        View row = null;
        // Keeps the last child whose tag is a QrPayListQueryResult. Children without that tag keep
        // the row found so far, so the row is null only if no payment row is laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            row = list.getChildAt(i).getTag() instanceof QrPayListQueryResult ? list.getChildAt(i) : row;
        }
        assertNotNull(row);
        Phone.tap(row);

        Intent detail = nextStarted();
        assertEquals(UnionPayDetailActivity.class.getName(), detail.getComponent().getClassName());
        String text = shown(Robolectric.buildActivity(UnionPayDetailActivity.class, detail).setup().get().getWindow().getDecorView());
        assertTrue(text, text.contains("- 12.50") && text.contains("青岛便利店") && text.contains("招商银行(3344)"));
    }
}
