/*
 * Goes through a merchant order from start to finish. The trade centre opens by route, and the
 * test waits for two organisations and taps the first. It then checks the intent for the order
 * list and that a merchant token is now held. The list activity is built from that captured
 * intent, and its pending and finished fragments are read. tapOption presses the first order's
 * operation button twice, accept and then confirm pickup, and the order must move from the pending
 * tab to the finished one.
 */
package com.welrator.coband.my.trader.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;
import com.welrator.coband.my.trader.TradeCenterActivity;
import com.welrator.coband.net.api.AppMerchantModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * In the merchant centre the user picks the drugstore, signs in as that merchant and sees
 * its pending orders; accepting a self-pickup order and then confirming the pickup moves it from
 * the pending tab to the finished one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugOrdersTest {

    @Test
    public void merchantHandlesAnOrder() throws Exception {
        RouteScreen.signIn("13800000035");
        TradeCenterActivity centre = RouteScreen.open("/app/TradeCenterActivity", null, TradeCenterActivity.class);
        RecyclerView orgs = centre.findViewById(R.id.recyclerView);
        // Both the adapter count and the child count must reach 2, so getChildAt(0) has a bound
        // view to tap.
        TabScreen.waitFor("organisations", () -> orgs.getAdapter().getItemCount() == 2 && orgs.getChildCount() == 2);

        Phone.tap(orgs.getChildAt(0));
        Intent[] started = new Intent[1];
        // The start is looked for on the application's shadow; the condition captures the intent
        // into started while polling.
        TabScreen.waitFor("order list", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TradeOrderListActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("便民药房", started[0].getStringExtra("name"));
        // A 32-character AppMerchantModule.Token shows the merchant sign-in finished before the
        // list opened.
        assertEquals(32, AppMerchantModule.Token.length());

        // Robolectric records started activities without launching them, so the list is built and
        // set up here from the captured intent.
        TradeOrderListActivity list = Robolectric.buildActivity(TradeOrderListActivity.class, started[0]).setup().get();
        // fragments index 0 is the pending tab and index 1 the finished tab.
        TradeOrderListFragment pending = list.fragments.get(0);
        TradeOrderListFragment finished = list.fragments.get(1);
        TabScreen.waitFor("pending orders", () -> pending.mAdapter.getData().size() == 2 && pending.recyclerView.getChildCount() == 2);
        assertEquals("DO1002", pending.mAdapter.getData().get(0).getOrderId());
        assertEquals("待接单", pending.mAdapter.getData().get(0).getOrderState());

        tapOption(pending, "确认接单");
        // Accepting changes the state of order DO1002 to "待自提"; the row stays on the pending tab.
        TabScreen.waitFor("accepted", () -> "待自提".equals(pending.mAdapter.getData().get(0).getOrderState()));

        tapOption(pending, "确认自提");
        // Confirming pickup takes the order off the pending tab, leaving 1 of 2, and the finished
        // tab then gains it.
        TabScreen.waitFor("picked up", () -> pending.mAdapter.getData().size() == 1);
        TabScreen.waitFor("finished tab", () -> finished.mAdapter.getData().size() == 1);
        assertEquals("已完成", finished.mAdapter.getData().get(0).getOrderState());
    }

    /** Taps the operation button of the first order row. */
    private static void tapOption(TradeOrderListFragment fragment, String label) throws InterruptedException {
        // The option buttons are bound after the row is, so the lookup is polled; the one-slot
        // array carries the found button out of the lambda.
        View[] button = new View[1];
        TabScreen.waitFor(label, () -> {
            // The operation buttons sit in a nested list inside the row; only its first child's
            // tv_commit is used.
            RecyclerView options = fragment.recyclerView.getChildAt(0).findViewById(R.id.rl_options);
            View first = options.getChildCount() > 0 ? options.getChildAt(0).findViewById(R.id.tv_commit) : null;
            button[0] = first;
            // Matching the label means the tap waits for the right step. After accepting, the
            // button must first read "确认自提".
            return first != null && label.equals(((android.widget.TextView) first).getText().toString());
        });
        Phone.tap(button[0]);
    }
}
