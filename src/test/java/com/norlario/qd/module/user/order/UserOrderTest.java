/*
 * Checks the my-orders screen against StandInBackend for two accounts: a fresh one that starts
 * with no orders and gains one museum order, and the real-named one with earlier orders. Each test
 * calls signIn first, because the route reads the saved user and its token. The first test keeps a
 * strict order: the empty view appears, an order is placed through PayScreens, a tap on the empty
 * note reloads the list, the row opens the museum state page, and then the second tab's fragment
 * is checked for waiting orders only. shown and collect flatten a list's visible text for the
 * assertions, and tap idles after each touch.
 */
package com.norlario.qd.module.user.order;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.museum.MuseumOrderStateActivity;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.user.R;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Accounts;
import server.StandInBackend;

/**
 * My orders. The route /module_user/order/UserOrderActivity, opened through ARouter by a
 * signed-in user, lists the account's orders and their amounts from the stand-in backend on the
 * first tab: a new account none, until it orders a museum ticket, which shows on a tap on the empty
 * note and whose tap opens its state page; tapping the "待付款" tab lists only the orders waiting
 * for payment. The real-named account lists the orders it made earlier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserOrderTest {

    /**
     * Starts the backend, then saves a user holding the token the backend issued for the given
     * phone. It must run before the route opens.
     */
    private static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void newAccountListsWhatItOrdersAndTabFiltersByState() {
        signIn("13900000033");
        UserOrderActivity screen = openRoute("/module_user/order/UserOrderActivity", UserOrderActivity.class);
        View empty = screen.fragments.get(0).getEmptyView();
        // The empty view being shown is the sign that the first load has finished with no orders.
        assertTrue("a new account has no orders", waitFor(empty::isShown));

        // The order is placed after the empty list has been seen, so the list shows it only once
        // the empty note is tapped to load again.
        String museumOrder = PayScreens.museumOrder(); // one 成人票, 20.00
        tap(empty);
        RecyclerView all = screen.fragments.get(0).getOrderListView();
        assertTrue("its order listed", waitFor(() -> shown(all).contains("博物馆门票")));
        String allText = shown(all);
        // The row shows the 20.00 order as ¥20.0. The absence of 教育缴费 shows that this account sees
        // none of the real-named account's orders.
        assertTrue(allText, allText.contains("¥20.0") && allText.contains("待付款") && !allText.contains("教育缴费"));

        // the row is the museum order, waiting for payment: its state page shows its ticket
        tap(all.getChildAt(0));
        // nextStarted returns the intent that the row's tap started, and show brings that activity
        // up.
        MuseumOrderStateActivity museum = show(nextStarted(), MuseumOrderStateActivity.class);
        TextView goods = museum.findViewById(com.norlario.qd.module.museum.R.id.museum_order_goods_name);
        assertTrue("museum order shown", waitFor(() -> "成人票".contentEquals(goods.getText())));
        // The trade id returned when the order was placed must reach the state page as its TradeId
        // extra.
        assertEquals(museumOrder, museum.getIntent().getStringExtra("TradeId"));

        // the tab strip's second tab, "待付款"
        ViewGroup tabStrip = (ViewGroup) screen.findViewById(R.id.tabs);
        // The strip's first child holds the tab views, so its child at index 1 is the second tab.
        tap(((ViewGroup) tabStrip.getChildAt(0)).getChildAt(1));

        // Fragment 1 belongs to the second tab and has its own list view, separate from the first
        // tab's.
        RecyclerView waiting = screen.fragments.get(1).getOrderListView();
        assertTrue("orders waiting for payment listed", waitFor(() -> shown(waiting).contains("待付款")));
        String waitingText = shown(waiting);
        assertTrue(waitingText, waitingText.contains("博物馆门票"));
        // None of the other states may appear, so every row listed under this tab is waiting for
        // payment.
        assertFalse(waitingText, waitingText.contains("已完成") || waitingText.contains("已支付")
                || waitingText.contains("已取消"));
    }

    @Test
    public void realNamedAccountListsItsEarlierOrders() {
        signIn(Accounts.REAL_NAMED_MOBILE);
        UserOrderActivity screen = openRoute("/module_user/order/UserOrderActivity", UserOrderActivity.class);
        RecyclerView all = screen.fragments.get(0).getOrderListView();
        // Polling for 已完成 waits until the list holds the earlier orders from the backend. After
        // that the full text is read once for the remaining checks.
        assertTrue("earlier orders listed", waitFor(() -> shown(all).contains("已完成")));
        String allText = shown(all);
        assertTrue(allText, allText.contains("教育缴费") && allText.contains("待付款") && allText.contains("已支付"));
    }

    /**
     * Idling after the touch runs the click, and anything it posts, before the next check.
     */
    private static void tap(View view) {
        Phone.tap(view);
        idle();
    }

    /** The text of the rows the list shows, after the phone's next frame. */
    private static String shown(RecyclerView list) {
        // A missing adapter or a hidden list yields empty text, so waitFor keeps polling instead
        // of the test failing early.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return "";
        }
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS); // the phone's frame lays it out
        StringBuilder text = new StringBuilder();
        collect(list, text);
        return text.toString();
    }

    /**
     * Collects TextView texts depth first, each followed by a space. Any other leaf view adds
     * nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
