/*
 * Drives the bill flow end to end. It signs in the real-named account, opens the e-card home by
 * its route, taps the bill entry and waits for the bill list. It then checks the first row and the
 * detail screen that row opens. Each screen is built from the intent the one before it started,
 * through SocialScreens.next, so the taps must happen in this order.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleBillActivity;
import com.norlario.qd.module.social.activity.EleBillDetailActivity;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** The pay-code bills of the account, amounts in yuan, and a bill's detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EleBillTest {

    @Test
    public void billsAreListedAndOpen() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        SocialScreens.tap(home, R.id.ll_bill);
        EleBillActivity bills = SocialScreens.next(home, EleBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.rc_bill);
        // Waits for at least three rows, not exactly three, so extra bills do not fail the test;
        // the first row's values are still fixed.
        SocialScreens.waitFor("bills", () -> list.getAdapter().getItemCount() >= 3);
        View first = SocialScreens.row(list, 0);
        assertEquals("青岛大药房(香港中路店)", ((TextView) first.findViewById(R.id.tv_companyName)).getText().toString());
        assertEquals("36.5元", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, bills.findViewById(R.id.data_empty_view).getVisibility());

        // The row comes from the list rather than from a screen id, so it is tapped with Phone.tap
        // instead of SocialScreens.tap; next then polls for the detail intent.
        Phone.tap(first.findViewById(R.id.ll_rootView));
        EleBillDetailActivity detail = SocialScreens.next(bills, EleBillDetailActivity.class);
        assertEquals("交易成功", ((TextView) detail.findViewById(R.id.tv_dealStatus)).getText().toString());
        // The detail must show the same amount text as the list row it was opened from.
        assertEquals("36.5元", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
    }
}
