/*
 * Creates paid, unwritten top-up orders for one card directly on the wallet server, fetches them
 * through QDTModule and hands them to the waiting-order list as its intent extras, as the recharge
 * screen does. The first test refunds one order through the row's popup and appeals the other
 * after a suspicious-write event, then checks that the screen shows its empty view and the server
 * has no waiting orders. The second test checks that an amount with cents is shown in full in both
 * the row and the popup. Posts go straight to the server with the user's token; app calls are
 * awaited through waitFor, which idles the paused main looper.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTWaitRechargeOrderListActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * The card's paid, not yet written top-up orders, as the recharge screen hands them on; one
 * is refunded and leaves the list; the other, found suspicious while writing the card, is appealed
 * and leaves it too, so the list shows that nothing waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WaitRechargeOrdersTest {

    /**
     * Every order is created for, and queried by, this card number, so the list only holds orders
     * made in the current test.
     */
    private static final String CARD = "3104000012345678";
    /**
     * The user's access token, kept so the direct posts to the server act as the same user as the
     * app.
     */
    private String token;

    @Before
    public void signIn() {
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
        // Four digits of nanoTime make a new user, and so an empty order list, likely on each run.
        String mobile = "1360000" + String.format("%04d", System.nanoTime() % 10000);
        token = StandInBackend.signIn(mobile);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(token);
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void refundAndAppealTakeOrdersOffTheList() throws Exception {
        // Two orders of 5000 and 2000 fen give the list two rows, so refund and appeal can each
        // take one.
        paidCardOrder(5000);
        paidCardOrder(2000);
        List<OrderInfoList.OrderInfo> waiting = waitingOrders();
        assertEquals(2, waiting.size());

        // the card recharge screen's "待充值订单" link
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QDTWaitRechargeOrderListActivity.class)
                .putExtra("mCardID", CARD).putExtra("mIsCardTopup", true).putExtra("mOrderInfoData", new ArrayList<>(waiting));
        QDTWaitRechargeOrderListActivity screen = Robolectric.buildActivity(QDTWaitRechargeOrderListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.wait_recharge_list_lv);
        // The adapter shows exactly the orders handed in, without asking the server again.
        assertEquals(2, list.getAdapter().getCount());

        Phone.tap(list.getChildAt(0));
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's close button must dismiss it without acting; the next tap opens a new popup,
        // which is why the latest one is read again.
        Phone.click(screen, "关闭");
        assertFalse(choice.isShowing());
        Phone.tap(list.getChildAt(0));
        choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Phone.tap(choice.getContentView().findViewById(R.id.refunding_tv));
        // Both the refund toast and a single remaining row are required, so the wait ends only
        // after the screen has dropped the refunded order.
        waitFor("refund", () -> "退款成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 1);

        // After the refund the remaining order is the list's first row.
        Phone.tap(list.getChildAt(0));
        choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Phone.tap(choice.getContentView().findViewById(R.id.toping_tv));
        // Idling lets the write begin before the event arrives, so the screen is in its writing
        // state when the event is posted.
        idle();
        EventBus.getDefault().post(4014); // the recharge screen: the server found the card write suspicious
        idle();
        // The dialog raised by the event offers the appeal; its sure button sends it to the
        // server.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        // The empty view appearing means the appealed order has also left the list, which is
        // hidden at the same time.
        waitFor("appeal", () -> screen.findViewById(R.id.no_wait_recharge_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Asking the server again confirms that both orders left the waiting state there, not just
        // on the screen.
        assertTrue(waitingOrders().isEmpty());
    }

    @Test
    public void amountWithCentsIsShownWhole() throws Exception {
        // 1250 fen divided by 100 gives 12.50, which must show with its cents as "￥12.50" rather
        // than rounded to whole yuan.
        paidCardOrder(1250);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QDTWaitRechargeOrderListActivity.class)
                .putExtra("mCardID", CARD).putExtra("mIsCardTopup", true).putExtra("mOrderInfoData", new ArrayList<>(waitingOrders()));
        QDTWaitRechargeOrderListActivity screen = Robolectric.buildActivity(QDTWaitRechargeOrderListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.wait_recharge_list_lv);
        assertEquals("￥12.50", ((TextView) list.getChildAt(0).findViewById(R.id.recharge_mount_tv)).getText().toString());
        Phone.tap(list.getChildAt(0));
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("￥12.50", ((TextView) choice.getContentView().findViewById(R.id.top_sum_tv)).getText().toString());
    }

    /** A top-up order for the card, paid through the payment provider. */
    private void paidCardOrder(int fen) throws Exception {
        // Creates the card order with the user's token and reads its paySeriaNo, then posts the
        // pay notice for it; a notice answered with code 200 marks the order paid.
        JsonObject order = post("qdt-nfc/mobileAPI/qdt/entitycard/entityCardRechargePay",
                "{\"payType\":\"WXPAY\",\"cardId\":\"" + CARD + "\",\"payAmount\":\"" + fen + "\",\"seriaType\":\"0\"}");
        String no = order.getAsJsonObject("result").get("paySeriaNo").getAsString();
        assertEquals(200, post("qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + no + "\",\"tradeStatus\":\"SUCCESS\"}").get("code").getAsInt());
    }

    /**
     * Asks the server through QDTModule for the card's waiting orders and waits until the callback
     * stores them; the callback fails the test if the query fails.
     */
    private List<OrderInfoList.OrderInfo> waitingOrders() throws Exception {
        AtomicReference<List<OrderInfoList.OrderInfo>> orders = new AtomicReference<>();
        QDTModule.getInstance().queryOrderList("4,5", "0", CARD, new QDTWebCallBack<QDTBase<OrderInfoList>>() {
            @Override
            public void onSuccess(QDTBase<OrderInfoList> response) {
                orders.set(response.getResult().getSerias());
            }

            @Override
            public void onFailure(String code, String message) {
                fail(message);
            }
        });
        waitFor("orders", () -> orders.get() != null);
        return orders.get();
    }

    /**
     * Sends a JSON POST with the accessToken header, waiting for the answer on the test thread,
     * and parses the body into a JsonObject; try-with-resources closes the response.
     */
    private JsonObject post(String path, String body) throws Exception {
        Request request = new Request.Builder().url(Constant.WALLET_SERVER_URL + path).header("accessToken", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Runs every task now due on the paused main looper, where the app's callbacks and UI updates
     * wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Alternates idling the main looper and checking the condition every 20 ms for up to 15000 ms
     * of wall time, then fails naming what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
