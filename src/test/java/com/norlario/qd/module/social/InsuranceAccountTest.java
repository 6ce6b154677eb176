/*
 * Opens the personal-account ledger by route and waits until its list holds at least ten entries.
 * It then reads the top row's amount and balance and checks that the empty view is hidden.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.InsuranceAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** The medical personal-account ledger, newest credit first with the running balance. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsuranceAccountTest {

    @Test
    public void ledgerIsListed() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceAccountActivity screen = SocialScreens.open("/module_social/InsuranceAccountActivity", InsuranceAccountActivity.class);
        RecyclerView list = screen.findViewById(R.id.rc_accountDel);
        // The adapter may still be null while the screen loads, so it is checked before its count;
        // ten or more rows pass.
        SocialScreens.waitFor("ledger", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        View newest = SocialScreens.row(list, 0);
        assertEquals("¥ 120.00", ((TextView) newest.findViewById(R.id.tv_pay)).getText().toString());
        // The balance column holds the running total after the newest entry, so it differs from
        // that entry's amount.
        assertEquals("¥ 1680.00", ((TextView) newest.findViewById(R.id.tv_yuE)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.data_empty_view).getVisibility());
    }
}
