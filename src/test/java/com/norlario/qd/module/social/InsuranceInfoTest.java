/*
 * Reaches the enrolment screen through the hub's first tile, as a user does, then checks which
 * insurance rows show. A visible row means enrolled and a hidden row means not enrolled, so the
 * test pins one of each and also checks the empty view.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.InsuranceInfoActivity;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** The hub's first tile shows each insurance the account is enrolled in, and only those. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsuranceInfoTest {

    @Test
    public void enrolledInsurancesAreShown() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceSearchActivity hub = SocialScreens.open("/module_social/InsuranceSearchActivity", InsuranceSearchActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.recyclerView);
        // Exactly seven tiles, the six fixed ones plus the server's, so the hub has finished
        // loading before a row is tapped.
        SocialScreens.waitFor("the hub's tiles", () -> tiles.getAdapter().getItemCount() == 7);
        Phone.tap(SocialScreens.row(tiles, 0));
        InsuranceInfoActivity info = SocialScreens.next(hub, InsuranceInfoActivity.class);
        // The pension row turning visible marks the statuses as loaded, and the other rows are
        // read only after that.
        SocialScreens.waitFor("statuses", () -> info.findViewById(R.id.ll_old).getVisibility() == View.VISIBLE);
        assertEquals("正常参保", ((TextView) info.findViewById(R.id.tv_oldStatus)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_loseJob).getVisibility());
        // Hidden because the account is not enrolled in it.
        assertEquals(View.GONE, info.findViewById(R.id.ll_people).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_emptyView).getVisibility());
    }
}
