/*
 * Follows the card bag into its tickets and coupons for a user with a settled museum order. The
 * test taps the tickets' "全部" and builds the recorded NotuseListActivity. It taps the single
 * ticket row and builds the recorded PayDetailActivity to check the order id and state. It then
 * taps the second coupon's button and compares the started screen with the museum route's class as
 * resolved by ARouter.
 */
package com.welrator.coband.cardbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.module.museum.mspay.paydetail.PayDetailActivity;
import com.norlario.qd.module.pay.PayScreens;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.cardbag.activity.NotuseListActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.user.OrderApi;

/**
 * From the card bag, the tickets' "全部" opens the list of unused tickets, where a
 * paid museum order's ticket opens that order; a coupon, shown by its name, opens with "立即使用"
 * the app it is for.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardbagUseTest {

    @Test
    public void opensTicketsAndUsesACoupon() throws Exception {
        MainActivity main = TabScreen.open("13800000042");
        String museumOrder = PayScreens.museumOrder();
        // The order id is kept because the order screen must later show this same id.
        assertTrue(OrderApi.settle("13800000042", museumOrder)); // no payment SDK settles it here
        Phone.tap(main.findViewById(R.id.llt_cardyards));
        CardbagFragment bag = TabScreen.page(main, 2);
        // The test waits on getChildCount, meaning laid-out rows, rather than on item counts,
        // because the later steps tap real child views.
        TabScreen.waitFor("card bag", () -> bag.rv_quan.getChildCount() == 2 && bag.rv_notuse.getChildCount() == 1);

        Phone.scroll(main, "cardbag_scroll", "down"); // the tickets are below the cards and coupons
        Phone.tap(bag.tv_notuse_all);
        // Robolectric only records started activities. The test builds NotuseListActivity itself
        // from the recorded intent.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NotuseListActivity.class.getName(), list.getComponent().getClassName());
        NotuseListActivity tickets = Robolectric.buildActivity(NotuseListActivity.class, list).setup().get();
        RecyclerView rows = tickets.findViewById(R.id.recyclerView);
        // The first wait is for the adapter's data. The second wait, for a laid-out row, comes
        // next because tapping needs the row's view.
        TabScreen.waitFor("unused tickets", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("未使用的票券", ((TextView) tickets.findViewById(R.id.title)).getText().toString());
        TabScreen.waitFor("ticket rows", () -> rows.getChildCount() == 1);
        Phone.tap(rows.getChildAt(0)); // the museum's
        Intent[] order = new Intent[1];
        // The order screen is read from the application's shadow rather than the list activity's.
        // The one-element array carries the intent out of the lambda. getNextStartedActivity
        // removes the intent it returns, so the intent is kept on the first non-null read.
        TabScreen.waitFor("museum order", () -> (order[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PayDetailActivity detail = Robolectric.buildActivity(PayDetailActivity.class, order[0]).setup().get();
        // The order views belong to the museum module's layout, so their ids come from that
        // module's R class.
        TextView orderId = detail.findViewById(com.norlario.qd.module.museum.R.id.tv_orderId);
        TabScreen.waitFor("order shown", () -> museumOrder.contentEquals(orderId.getText()));
        assertEquals("已支付", ((TextView) detail.findViewById(com.norlario.qd.module.museum.R.id.tv_orderState)).getText().toString());

        // the second coupon is the museum's: its app opens
        assertEquals("博物馆门票立减10元", ((TextView) bag.rv_quan.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // tv_state is the coupon row's "立即使用" button.
        Phone.tap(bag.rv_quan.getChildAt(1).findViewById(R.id.tv_state));
        Intent[] started = new Intent[1];
        TabScreen.waitFor("coupon's app", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The expected class comes from ARouter's route table via completion, which fills in the
        // destination. The test therefore does not write the museum module's class name itself.
        Postcard museum = ARouter.getInstance().build("/module_museum/MuseumMainActivity");
        LogisticsCenter.completion(museum);
        assertEquals(museum.getDestination().getName(), started[0].getComponent().getClassName());
    }
}
