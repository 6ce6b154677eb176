package com.welrator.coband.cardbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.PayScreens;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;
import server.user.OrderApi;

/**
 * For a signed-in user the card bag shows two of the user's cards with the total on its
 * "全部" label, then the coupons and the unused tickets from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardbagTabTest {

    @Test
    public void cardBagShowsTheUsersCardsAndTickets() throws Exception {
        MainActivity main = TabScreen.open("13800000008");
        // The order is settled before the tab is tapped, so the ticket list loaded when the tab
        // opens already includes it.
        assertTrue(OrderApi.settle("13800000008", PayScreens.museumOrder())); // no payment SDK settles it here
        Phone.tap(main.findViewById(R.id.llt_cardyards));
        // Page 2 of the pager is the card bag fragment.
        CardbagFragment bag = TabScreen.page(main, 2);

        // The label and the ticket rows come from separate backend replies, so the test waits for
        // both. The label's total is 3 even though rv_bag lists only two cards.
        TabScreen.waitFor("card bag", () -> "全部(3)".equals(bag.tv_bag_all.getText().toString())
                && bag.rv_notuse.getAdapter().getItemCount() > 0);
        assertEquals("卡包", bag.mToolbarTitle.getText().toString());
        assertEquals(2, bag.rv_bag.getAdapter().getItemCount());
        // tickets still valid: the paid museum order's (the carbon one is past its date, no show order)
        assertEquals(View.VISIBLE, bag.nouse_container.getVisibility());
        // Unlike the cards' label, the tickets' "全部" label carries no count.
        assertEquals("全部", bag.tv_notuse_all.getText().toString());
        assertEquals(1, bag.rv_notuse.getAdapter().getItemCount());
    }

    @Test
    public void signingOutEmptiesTheBagAndSigningInFillsItAgain() throws Exception {
        // This user has no unused tickets, so the ticket section must end up GONE.
        MainActivity main = TabScreen.open("13800000043");
        Phone.tap(main.findViewById(R.id.llt_cardyards));
        CardbagFragment bag = TabScreen.page(main, 2);
        // the tickets come last (none for this user)
        TabScreen.waitFor("card bag", () -> bag.rv_bag.getAdapter().getItemCount() == 2
                && bag.rv_quan.getAdapter().getItemCount() > 0 && bag.nouse_container.getVisibility() == View.GONE);

        // signing out, as the account module's logout does
        UserDBHelper.getInstance().clearUserInfo();
        EventBusUtils.sendEvent(new Event<>(1002));
        // One idle is enough here: emptying the lists on event 1002 needs no backend reply, so
        // both counts are 0 right away.
        TabScreen.idle();
        assertEquals(0, bag.rv_bag.getAdapter().getItemCount());
        assertEquals(0, bag.rv_quan.getAdapter().getItemCount());

        UserInfo user = new UserInfo();
        user.setMobile("13800000043");
        user.setUserId("13800000043");
        // The user is rebuilt with a fresh backend token, as TabScreen.open does, before event
        // 1001 asks the fragment to reload.
        user.setAccessToken(StandInBackend.signIn("13800000043"));
        UserDBHelper.getInstance().saveUserInfo(user);
        EventBusUtils.sendEvent(new Event<>(1001));
        // The reload goes through the backend again, so the test waits rather than asserting
        // straight away.
        TabScreen.waitFor("card bag again", () -> bag.rv_bag.getAdapter().getItemCount() == 2
                && bag.rv_quan.getAdapter().getItemCount() > 0);
    }
}
