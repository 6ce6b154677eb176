/*
 * Goes from the payment menu's pension entry to the detail screen and waits for the month total,
 * which marks the contribution list as loaded. It then reads the first row's date and amount,
 * expecting the newest month at the top.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.PaymentDetailActivity;
import com.norlario.qd.module.social.activity.PaymentInfoQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** The pension contributions, newest month first, with the months paid in all. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentDetailTest {

    @Test
    public void pensionContributionsAreListed() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        PaymentInfoQueryActivity menu = SocialScreens.open("/module_social/PaymentInfoQueryActivity", PaymentInfoQueryActivity.class);
        SocialScreens.tap(menu, R.id.ll_oldInfo);
        PaymentDetailActivity detail = SocialScreens.next(menu, PaymentDetailActivity.class);
        TextView months = detail.findViewById(R.id.tv_monthCount);
        // The month count is the only value polled, so the rows are read only after it shows 14.
        SocialScreens.waitFor("contributions", () -> "累计缴费月数: 14".equals(months.getText().toString()));
        RecyclerView list = detail.findViewById(R.id.rc_payMent);
        // row idles the looper again, so the list is laid out before position 0 is looked up.
        TextView newest = SocialScreens.row(list, 0).findViewById(R.id.tv_payDate);
        assertEquals("2026-02", newest.getText().toString());
        assertEquals("480.00", ((TextView) SocialScreens.row(list, 0).findViewById(R.id.tv_payNum)).getText().toString());
    }
}
