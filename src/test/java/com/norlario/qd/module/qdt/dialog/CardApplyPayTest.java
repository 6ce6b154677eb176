package com.norlario.qd.module.qdt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInBackend;

/**
 * The pay dialog of a special-card application order gets the pay app's parameters for the
 * user's own unpaid order; an order the server does not know reaches no pay app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardApplyPayTest {

    private static final String PAY = "/qdt-nfc/mobileAPI/card_apply/order/pay";
    private String token;

    @Before
    public void signIn() {
        StandInBackend.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        UserDBHelper.getInstance().clearUserInfo();
        String mobile = "1330000" + String.format("%04d", System.nanoTime() % 10000);
        token = StandInBackend.signIn(mobile);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(token);
        UserDBHelper.getInstance().saveUserInfo(user);
        WXPayUtil.getInstance().setiPayCallBack(null);
    }

    @Test
    public void ownOrderReachesThePayAppAndAnUnknownOneDoesNot() throws Exception {
        JsonObject created = post("qdt-nfc/mobileAPI/card_apply/order/create", "{\"cardId\":7,\"orderNumber\":1,\"totalPrice\":1250}");
        long orderId = created.getAsJsonObject("result").get("orderId").getAsLong();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        PayDialog unknown = new PayDialog(host, 900L, orderId + 1000, 1250L, "1");
        unknown.show();
        Phone.tap(unknown.findViewById(R.id.ll_aliPay));
        assertFalse(unknown.isWeiPay);
        Phone.tap(unknown.findViewById(R.id.ll_weiXin));
        Phone.tap(unknown.findViewById(R.id.tv_confirm));
        waitFor("the refusal", () -> StandInBackend.requestCount(PAY) == 1);
        Thread.sleep(200);
        idle();
        assertNull(WXPayUtil.getInstance().getiPayCallBack());
        unknown.dismiss();

        PayDialog dialog = new PayDialog(host, 900L, orderId, 1250L, "1");
        dialog.show();
        assertEquals("¥12.5", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        Phone.tap(dialog.findViewById(R.id.tv_confirm)); // WeChat Pay is chosen at start
        waitFor("the pay app", () -> WXPayUtil.getInstance().getiPayCallBack() != null);
        assertEquals(2, StandInBackend.requestCount(PAY));
    }

    private JsonObject post(String path, String body) throws Exception {
        Request request = new Request.Builder().url(Constant.WALLET_SERVER_URL + path).header("accessToken", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertNotNull(reply.get("result"));
            return reply;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
