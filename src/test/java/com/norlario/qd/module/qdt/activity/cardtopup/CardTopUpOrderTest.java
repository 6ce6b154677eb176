/*
 * Drives the card top-up pay screen in Robolectric against StandInBackend, which is started and
 * signed into with a fresh account before each test. The screen is built from an OrderInfo extra.
 * The test taps the wchat row, then confirm, and polls until the activity's mOrder carries an
 * order number. The pay app's answer goes through the callback that WXPayUtil holds, while the
 * payment notice is posted straight to the wallet server with OkHttp. statusOf reads the order's
 * status through QDTModule.queryCardRecharge before and after that notice. With the looper paused,
 * posted work and callbacks run only when idle or waitFor idles the main looper.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.PayOrder2;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInBackend;

/**
 * The card top-up pay screen creates the order on the server; the pay
 * app answers unpaid, so the order stays unpaid and nothing moves on; once the payment provider
 * reports it paid, the server gives it as paid and waiting to be written to the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardTopUpOrderTest {

    private static final String CARD = "3104000012345678";

    @Before
    public void signIn() {
        // The backend must be running before signIn asks it for a token, and the stored user is
        // cleared so only the new one is saved.
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
        // The number ends in the last four digits of nanoTime, zero-padded, so each run most
        // likely gets a new account with no earlier orders; nanoTime ending in …0042 gives
        // 13400000042.
        String mobile = "1340000" + String.format("%04d", System.nanoTime() % 10000);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void orderStaysUnpaidUntilThePaymentIsReported() throws Exception {
        // what the card recharge screen hands on for 50 yuan
        OrderInfo info = new OrderInfo();
        // The amount is in fen: 5000 is shown as 50.00 on the sum field, as the assertion below
        // checks.
        info.setAmount(5000);
        info.setCardId(CARD);
        info.setOrderType("0");
        info.setOrderSource("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderInfo", info).putExtra("isA51", true);
        // setup() runs create, start and resume, so the views exist before they are read.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("50.00", ((TextView) pay.findViewById(R.id.aidu_sum_pay_suer)).getText().toString());

        Phone.tap(pay.findViewById(R.id.coband_pay_wchat_rl));
        // The pay row's click is handled on the paused main looper, so it must be idled before
        // confirm is tapped.
        idle();
        Phone.tap(pay.findViewById(R.id.top_up_suer));
        // The order number arrives only after the server answers the create call, so a single idle
        // is not enough and the test polls.
        waitFor("the order", () -> pay.mOrder.getOrderNo() != null);
        String orderNo = pay.mOrder.getOrderNo();
        // A registered pay callback shows the screen has handed the payment on and now waits;
        // setPayResult below is delivered through it.
        assertNotNull(WXPayUtil.getInstance().getiPayCallBack());

        WXPayUtil.getInstance().setPayResult("支付未完成"); // the pay app: not paid
        idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An unpaid answer must leave the screen open.
        assertFalse(pay.isFinishing());
        assertEquals("2", statusOf(orderNo));

        // The notice is keyed by paySeriaNo, which is the order number, and sent as the provider
        // would send it, with no screen involved.
        Request notice = new Request.Builder().url(Constant.WALLET_SERVER_URL + "qdt-nfc/pay/notify")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\"paySeriaNo\":\"" + orderNo + "\",\"tradeStatus\":\"SUCCESS\"}")).build();
        // try-with-resources closes the response body once the code has been checked.
        try (Response response = new OkHttpClient().newCall(notice).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals("4", statusOf(orderNo));
    }

    /**
     * Turns the callback query into a return value; a failure stores "failed " plus the message,
     * so the wait ends at once and the status assertion shows the message instead of timing out.
     */
    private static String statusOf(String orderNo) throws InterruptedException {
        // An AtomicReference lets the callback, which may run on another thread, hand the value to
        // the polling thread.
        AtomicReference<String> status = new AtomicReference<>();
        QDTModule.getInstance().queryCardRecharge(orderNo, new QDTWebCallBack<QDTBase<PayOrder2>>() {
            @Override
            public void onSuccess(QDTBase<PayOrder2> response) {
                status.set(response.getResult().getStatus());
            }

            @Override
            public void onFailure(String code, String message) {
                status.set("failed " + message);
            }
        });
        waitFor("the status", () -> status.get() != null);
        return status.get();
    }

    private static void idle() {
        // In PAUSED mode nothing posted to the main thread runs until this drains the due tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15000 ms, idling before each check and sleeping 20 ms between checks so
     * background network threads can finish; on timeout it fails with the name of what was
     * awaited.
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
