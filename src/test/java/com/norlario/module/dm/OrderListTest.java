/*
 * Buys a ticket with the scene's coupon, leaves the order unpaid, then checks how the order list
 * and order detail screens present it. Each test signs in its own phone number, submits the same
 * show and price through TicketScreens, waits for the settled amount and taps pay, so the order
 * exists before OrderListActivity is built. The trade id carried to the cashier ties the submit
 * screen, the detail screen and the detail's pay button to one order. With the main looper paused,
 * posted UI work runs only when the helpers or an explicit idle advance it.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.module.dm.activity.OrderDetailActivity;
import com.norlario.module.dm.activity.OrderListActivity;
import com.norlario.module.dm.activity.SubmitOrderActivity;
import com.welrator.coband.rn.QDTNFCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import com.welrator.coband.host.Phone;

/**
 * An order created and left unpaid is listed under 待付款 in the order list; its
 * detail shows the show, the order amount, the coupon and the amount paid after it, and the trade id, and its
 * pay button opens the cashier.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderListTest {

    @Test
    public void unpaidOrderIsListedAndShown() throws Exception {
        TicketScreens.signIn("13900000036");
        SubmitOrderActivity submit = TicketScreens.buy("P1004", "2027-05-03 15:00", "亲子套票 180.00元", SubmitOrderActivity.class);
        // the scene's coupon (满100减20) is taken at once and the server settles the order
        TicketScreens.waitFor("the settlement", () -> "160".equals(TicketScreens.text(submit, R.id.tv_amount)));
        Phone.tap(submit.findViewById(R.id.btn_pay));
        // The cashier intent's tradeId extra is kept so the detail and its pay button can later be
        // checked against this same order.
        String tradeId = TicketScreens.started(submit, QDTNFCActivity.class).getStringExtra("tradeId");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.listview);
        // Exactly one row means the new account holds only this unpaid order; the adapter fills
        // once the list's request returns.
        TicketScreens.waitFor("the unpaid order", () -> list.getAdapter().getCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list draws its row
        // getChildAt(0) is the first laid-out row, which exists only after the idle above.
        View row = list.getChildAt(0);
        assertEquals("儿童剧《小王子》", ((TextView) row.findViewById(R.id.order_name)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.order_state_pay)).getText().toString());

        Phone.tap(row);
        OrderDetailActivity detail = TicketScreens.next(orders, OrderDetailActivity.class);
        // Waiting on the trade id ensures the detail has loaded this order before its other fields
        // are read.
        TicketScreens.waitFor("the order", () -> tradeId.equals(TicketScreens.text(detail, R.id.tv_tradecenterOrderId)));
        assertEquals("儿童剧《小王子》", TicketScreens.text(detail, R.id.tv_list_name));
        assertEquals("180.00元", TicketScreens.text(detail, R.id.tv_list_cost));
        assertEquals("180.00", TicketScreens.text(detail, R.id.tv_pay_money));
        assertEquals("20.00", TicketScreens.text(detail, R.id.tv_coupon_money));
        // 180.00 ordered minus the 20.00 coupon gives the 160.00 paid, the figure the submit
        // screen settled to.
        assertEquals("160.00", TicketScreens.text(detail, R.id.tv_real_pay_money));
        Phone.tap(detail.findViewById(R.id.btn_pay));
        Intent cashier = TicketScreens.started(detail, QDTNFCActivity.class);
        assertEquals(tradeId, cashier.getStringExtra("tradeId"));
    }

    @Test
    public void loadMoreKeepsTheListedOrders() throws Exception {
        TicketScreens.signIn("13900000048");
        SubmitOrderActivity submit = TicketScreens.buy("P1004", "2027-05-03 15:00", "亲子套票 180.00元", SubmitOrderActivity.class);
        TicketScreens.waitFor("the settlement", () -> "160".equals(TicketScreens.text(submit, R.id.tv_amount)));
        Phone.tap(submit.findViewById(R.id.btn_pay));
        TicketScreens.started(submit, QDTNFCActivity.class);

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.listview);
        TicketScreens.waitFor("the unpaid order", () -> list.getAdapter().getCount() == 1);
        // the user pulls up at the end of the list: there is no second page of 待付款
        Dialog before = ShadowDialog.getLatestDialog();
        // The pull is given to the list's parent view, not to the ListView itself.
        TicketScreens.pullUp((View) list.getParent());
        // Capturing the dialog before the pull lets this wait tell the next page's loading dialog
        // from earlier ones; it passes once a new dialog has appeared and been dismissed.
        TicketScreens.waitFor("the next page", () -> ShadowDialog.getLatestDialog() != before
                && !ShadowDialog.getLatestDialog().isShowing());
        // Still one: the empty next page neither drops nor repeats the listed order.
        assertEquals(1, list.getAdapter().getCount());
    }
}
