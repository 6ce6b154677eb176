/*
 * Signs a new user in on the StandInBackend server, then takes one riding-code recharge from
 * creation to refund through the real screens. paidRecharge opens the riding code and creates a
 * WXPAY order through QDTModule, then posts the pay notice to the server itself so the order
 * counts as paid. The test opens the record list, taps the record into the detail screen, confirms
 * the refund and brings the list back to the front. Because the main looper is paused, every
 * asynchronous step is reached through waitFor, which idles the looper and polls a condition for
 * up to 15 seconds.
 */
package com.norlario.qd.module.qdt.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.bean.api2.PayResult2;
import com.welrator.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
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
 * A paid riding-code recharge shows in the recharge records (the ⋯ menu's first row); its
 * detail refunds it on the server, and the records then show it refunded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeRecordRefundTest {

    /**
     * Phone number of the signed-in user, made in signIn and sent again as the order's cardId, so
     * the recharge is made for this user.
     */
    private String mobile;

    @Before
    public void signIn() {
        // The server must be running before signIn asks it for a token, and clearing the stored
        // user first leaves no earlier test's user behind.
        StandInBackend.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        UserDBHelper.getInstance().clearUserInfo();
        // Adds the last four digits of nanoTime, zero-padded, to the prefix to give 11 digits; for
        // example a nanoTime ending in 0042 gives "13700000042", so separate runs are unlikely to
        // share a user.
        mobile = "1370000" + String.format("%04d", System.nanoTime() % 10000);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        // Saving a user with the token the server issued for this number lets QDTModule calls and
        // the screens act as that user.
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void paidRechargeIsRefundedFromItsRecord() throws Exception {
        String orderNo = paidRecharge();

        // the ⋯ menu's "充值记录" row opens the records of the riding code
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("orderType", "1");
        // setup() takes the list through create, start and resume, so it begins loading records
        // right away.
        ActivityController<OrderListActivity> listController = Robolectric.buildActivity(OrderListActivity.class, toList).setup();
        OrderListActivity list = listController.get();
        // The pull-to-refresh wrapper holds the real ListView, whose adapter counts the refresh
        // header as position 0, so the first record sits at position 1.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_order_listviw)).getRefreshableView();
        // A count of 2 means the header plus exactly one record, which for a new user is the order
        // paidRecharge made.
        waitFor("the paid record", () -> rows.getAdapter().getCount() == 2); // the refresh header and the record
        assertEquals("已支付", statusOf(rows));

        // Robolectric records the started intent rather than launching it, so the detail screen is
        // built by hand from that intent.
        Phone.tap(rows.getChildAt(1));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // Pausing and stopping the list as the detail screen covers it lets the restart below go
        // through the same lifecycle as a return on a device.
        listController.pause().stop();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        assertEquals(orderNo, ((TextView) detail.findViewById(R.id.coband_order_id)).getText().toString());
        View refund = detail.findViewById(R.id.go_refund_order);
        // The refund button is expected to be enabled here because the pay notice has already
        // marked the order paid.
        assertTrue(refund.isEnabled());

        Phone.tap(refund);
        // Runs the queued work so that the confirm dialog opened by the refund tap is shown before
        // getLatestDialog reads it.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Phone.tap(confirm.findViewById(R.id.positiveButton));
        // The detail screen finishing marks the end of the refund call.
        waitFor("refund", detail::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());

        listController.restart().start().resume();
        // The record count stays at 2 after the refund; only the record's status text changes.
        waitFor("the refunded record", () -> rows.getAdapter().getCount() == 2 && "退款成功".equals(statusOf(rows)));
    }

    /**
     * Builds the row at position 1, the first record after the header, straight from the adapter,
     * so it reads the adapter's current data even if the ListView has not laid the row out again.
     */
    private static String statusOf(ListView rows) {
        return ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.coband_pay_status)).getText().toString();
    }

    /** A riding-code recharge order that the payment provider reported paid. */
    private String paidRecharge() throws Exception {
        // Holds "ok" or the failure code; waitFor only checks that something was set, so a failure
        // code also ends the wait and the order is tried anyway.
        AtomicReference<String> opened = new AtomicReference<>();
        QDTModule.getInstance().openRidingCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> response) {
                opened.set("ok");
            }

            @Override
            public void onFailure(String resultCode, String resultMsg) {
                opened.set(resultCode);
            }
        });
        waitFor("riding code opened", () -> opened.get() != null);
        AtomicReference<String> orderNo = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("payType", "WXPAY");
        params.put("payAmount", "1000");
        params.put("cardId", mobile);
        QDTModule.getInstance().payForRecharge(new QDTWebCallBack<QDTBase<PayResult2>>() {
            @Override
            public void onSuccess(QDTBase<PayResult2> response) {
                // paySeriaNo is the order number used both by the pay notice below and by the
                // detail screen's order id.
                orderNo.set(response.getResult().getPaySeriaNo());
            }

            @Override
            public void onFailure(String resultCode, String resultMsg) {
                fail(resultMsg);
            }
        }, params);
        waitFor("order", () -> orderNo.get() != null);
        // Posts the payment provider's notice for this order straight to the wallet server: the
        // order's paySeriaNo with tradeStatus SUCCESS, sent without an accessToken header.
        Request notice = new Request.Builder().url(Constant.WALLET_SERVER_URL + "qdt-nfc/pay/notify")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\"paySeriaNo\":\"" + orderNo.get() + "\",\"tradeStatus\":\"SUCCESS\"}")).build();
        // execute() runs on the test thread, so the order is already paid when this method
        // returns; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(notice).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
        return orderNo.get();
    }

    /**
     * Runs every task now due on the paused main looper, which is where callbacks and UI work
     * posted by the app wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper, checks the condition and sleeps 20 ms, repeating until the condition
     * holds or 15000 ms of wall time pass, then fails naming what was awaited; a callback posted
     * after 300 ms is therefore seen after about 15 passes.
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
