/*
 * Runs the riding-code home, the recharge screen and the coupon chooser end to end against
 * StandInBackend. Setup signs in a fresh number and stores both the user record and the profile
 * whose phone is the riding-code card id. Helpers open the riding code and place a 10 元 order
 * through QDTModule; another posts pay notices straight to the wallet server with OkHttp. The main
 * test follows one top-up: coupons claimed, amount and coupon chosen, order submitted, payment
 * result given to WXPayUtil, server notified, and the home brought back with the returned intent.
 * Callback outcomes land in AtomicReferences that waitFor polls while it idles the paused looper.
 */
package com.norlario.qd.module.qdt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.adffice.library.dbhelper.DBHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.home.QDHomeActivity;
import com.norlario.qd.module.qdt.activity.recharge.QDRechargeActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;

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

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInBackend;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.host.Phone;

/**
 * The riding-code home shows the closed state until the riding code is opened;
 * a recharge from the home creates an order on the server, less the riding-code coupon chosen; once
 * the payment is made the home credits it and shows the new balance and a QR code, and the coupon is used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RidingCodeTest {

    /**
     * The test's phone number, which is also the user id and the riding-code card id.
     */
    private String mobile;

    @Before
    public void signIn() {
        StandInBackend.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        // Any user left over from an earlier test is cleared before the new one is saved.
        UserDBHelper.getInstance().clearUserInfo();
        // nanoTime mod 10000, padded to four digits, gives a new 11-digit number each run: a
        // remainder of 6789 gives 13800006789, and 42 gives 13800000042.
        mobile = "1380000" + String.format("%04d", System.nanoTime() % 10000);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
        // the profile the app keeps after login (its phone is the riding-code card id)
        DBHelper.getInstance().delete(UserInformation.class);
        UserInformation profile = new UserInformation();
        profile.setPhone(mobile);
        DBHelper.getInstance().insert(profile);
    }

    @Test
    public void homeShowsTheClosedStateBeforeTheRidingCodeIsOpened() throws Exception {
        ActivityController<QDHomeActivity> home = Robolectric.buildActivity(QDHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QDHomeActivity.class)).setup();
        View closed = home.get().findViewById(R.id.ll_close_account);
        // The closed panel only appears once the home's balance query has been answered, hence the
        // poll.
        waitFor("closed account", () -> closed.getVisibility() == View.VISIBLE);
        // The QR area is INVISIBLE rather than GONE, so it keeps its space while the closed state
        // shows.
        assertEquals(View.INVISIBLE, home.get().findViewById(R.id.ll_qd_qrcode).getVisibility());
        // The closed state must come from an actual balance query to the server.
        assertTrue(StandInBackend.requestCount("/qdt-nfc/mobileAPI/qdt/ridingcode/queryRidingCodeBalance") > 0);
        // The home is torn down so its callbacks do not reach into the next test.
        home.pause().stop().destroy();
    }

    @Test
    public void paidRechargeWithACouponIsCreditedAndUsesTheCoupon() throws Exception {
        // The riding code is opened first, so the home shows a balance instead of the closed
        // state.
        openRidingCode();
        // the coupon centre's riding-code coupons, claimed first (公交出行满3减1元, 每日秒杀5元券)
        RouteScreen.post("/manageMarket/mobileAPI/coupons/grant-time", "{\"grantTime\":101}");
        RouteScreen.post("/manageMarket/mobileAPI/coupons/grant-time", "{\"grantTime\":201}");

        ActivityController<QDHomeActivity> homeController = Robolectric.buildActivity(QDHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QDHomeActivity.class)).setup();
        QDHomeActivity home = homeController.get();
        TextView balance = home.findViewById(R.id.tv_qd_home_balance);
        // A freshly opened riding code starts at zero.
        waitFor("balance", () -> "0.00".equals(balance.getText().toString()));
        // with no money the notice takes the QR code's place
        assertTrue(home.findViewById(R.id.tv_qd_home_no_banlance).isShown());
        assertFalse(home.findViewById(R.id.img_qd_qrcode).isShown());

        // 充值 → 100元: the 抵用券 row offers the account's riding-code coupons, the first one applied
        QDRechargeActivity recharge = openRecharge(home, homeController);
        TextView total = recharge.findViewById(R.id.tv_count);
        // 100 元 less the 1 元 coupon applied by default gives 99.
        assertEquals("合计：￥99", total.getText().toString());
        assertTrue(recharge.findViewById(R.id.ll_quan).isEnabled());
        // The chooser lists the account's riding-code coupons in this order; the first is the one
        // applied by default.
        assertEquals(java.util.Arrays.asList("乘车满5减1元", "公交出行满3减1元", "每日秒杀5元券"), chooser(recharge));
        // the 5 元 one picked: the total drops by it
        Phone.click(recharge, "每日秒杀5元券");
        waitFor("total less the coupon", () -> "合计：￥95".equals(total.getText().toString()));
        // Picking a coupon closes the chooser.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Phone.tap(recharge.findViewById(R.id.btn_qd_recharge_submit));
        // The order must have reached the server, and the WXPayUtil instance must exist, because
        // setPayResult below is called on it.
        waitFor("order", () -> StandInBackend.requestCount("/qdt-nfc/mobileAPI/qdt/ridingcode/payForRecharge") > 0
                && WXPayUtil.getInstance() != null);
        idle();
        // Work posted to the main thread from a background thread after the first idle gets a
        // chance to run before the second.
        Thread.sleep(200);
        idle();

        // the payment is made: the pay app answers the app, the provider tells the server what was paid
        WXPayUtil.getInstance().setPayResult("1");
        idle();
        // Paying makes the recharge screen start the home again with isSuccess and the order
        // number.
        Intent back = shadowOf(recharge).getNextStartedActivity();
        assertNotNull("after paying the home is opened again", back);
        assertEquals(QDHomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isSuccess", false));
        String orderNo = back.getStringExtra("orderNo");
        assertNotNull(orderNo);
        // the order charges 100 元 less the coupon: a notice of the whole 100 元 does not match it
        JsonObject wrong = post("qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + orderNo + "\",\"tradeStatus\":\"SUCCESS\",\"totalFee\":\"10000\"}");
        assertEquals(400, wrong.get("code").getAsInt());
        // totalFee is in fen: 100 元 less the 5 元 coupon is 95 元, which is 9500.
        JsonObject notice = post("qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + orderNo + "\",\"tradeStatus\":\"SUCCESS\",\"totalFee\":\"9500\"}");
        assertEquals(200, notice.get("code").getAsInt());

        // back on the home (singleTask): the new intent, then the screen comes to the front again;
        // the top-up's whole 100 元 is credited
        homeController.newIntent(back).restart().start().resume();
        // The balance grows by the full 100 元, not the 95 元 actually paid.
        waitFor("credited balance", () -> "100.00".equals(balance.getText().toString()));
        ImageView qr = home.findViewById(R.id.img_qd_qrcode);
        // The QR code counts as drawn only once it is a BitmapDrawable with a bitmap behind it.
        waitFor("qr code", () -> qr.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        assertTrue(qr.isShown());
        assertFalse(home.findViewById(R.id.tv_qd_home_no_banlance).isShown());

        // the coupon is used: a second top-up no longer offers it, nor does 我的卡券 list it as unused
        QDRechargeActivity again = openRecharge(home, homeController);
        assertEquals(java.util.Arrays.asList("乘车满5减1元", "公交出行满3减1元"), chooser(again));
        // State 0 lists the account's unused coupons.
        String unused = RouteScreen.post("/manageMarket/mobileAPI/coupons/my/list", "{\"state\":[0]}");
        assertTrue(unused, unused.contains("公交出行满3减1元"));
        assertFalse(unused, unused.contains("每日秒杀5元券"));
        // State 1 lists the used ones.
        String used = RouteScreen.post("/manageMarket/mobileAPI/coupons/my/list", "{\"state\":[1]}");
        assertTrue(used, used.contains("每日秒杀5元券"));
        homeController.pause().stop().destroy();
    }

    /** 充值 on the home, then 100元 on the recharge screen, once its coupons are in. */
    private QDRechargeActivity openRecharge(QDHomeActivity home, ActivityController<QDHomeActivity> homeController) throws Exception {
        // The 充值 entry starts the recharge screen for this account's card id.
        Phone.tap(home.findViewById(R.id.ll_qd_home_recharge));
        Intent toRecharge = shadowOf(home).getNextStartedActivity();
        assertEquals(QDRechargeActivity.class.getName(), toRecharge.getComponent().getClassName());
        assertEquals(mobile, toRecharge.getStringExtra("cardId"));
        // The home is paused and stopped as it would be when the recharge screen covers it.
        homeController.pause().stop();
        QDRechargeActivity recharge = Robolectric.buildActivity(QDRechargeActivity.class, toRecharge).setup().get();
        // 10 元 at first, less the first coupon
        TextView total = recharge.findViewById(R.id.tv_count);
        waitFor("total", () -> "合计：￥9".equals(total.getText().toString()));
        GridView amounts = recharge.findViewById(R.id.gv_qd_recharge_grid);
        // Six amount tiers are offered.
        assertEquals(6, amounts.getAdapter().getCount());
        Phone.click(recharge, "100元");
        waitFor("total of 100 元", () -> "合计：￥99".equals(total.getText().toString()));
        return recharge;
    }

    /** The coupons the chooser that a tap on the 抵用券 row opens lists (left open, scrolled to its last). */
    private static java.util.List<String> chooser(QDRechargeActivity recharge) throws Exception {
        // A click on 抵用券 opens the chooser as a dialog.
        Phone.click(recharge, "抵用券");
        waitFor("chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView list = dialog.findViewById(R.id.rc_quan);
        // row by row, the list scrolled to each, the phone drawing a frame meanwhile
        java.util.List<String> names = new java.util.ArrayList<>();
        waitFor("coupons", () -> Phone.shown(recharge) != null && list.getChildCount() > 0);
        // RecyclerView only binds rows near the visible part, so each position is scrolled to and
        // drawn before its holder is read; children alone would miss rows off-screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The index is copied to an effectively final local so the lambda can use it.
            int position = i;
            list.scrollToPosition(position);
            waitFor("coupon " + i, () -> Phone.shown(recharge) != null && list.findViewHolderForAdapterPosition(position) != null);
            names.add(((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void unpaidOrderIsNotCredited() throws Exception {
        openRidingCode();
        ActivityController<QDHomeActivity> homeController = Robolectric.buildActivity(QDHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QDHomeActivity.class)).setup();
        QDHomeActivity home = homeController.get();
        TextView balance = home.findViewById(R.id.tv_qd_home_balance);
        waitFor("balance", () -> "0.00".equals(balance.getText().toString()));

        // A 10 元 order is placed but never notified as paid.
        AtomicReference<String> orderNo = orderTenYuan();

        // the app is told the payment went through, but the server never got the provider's notice
        homeController.newIntent(new Intent(home, QDHomeActivity.class).putExtra("isSuccess", true).putExtra("orderNo", orderNo.get()));
        // The server still has the order as unpaid, so the home shows the refusal.
        waitFor("refusal", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // The balance must not move after the refusal.
        assertEquals("0.00", balance.getText().toString());
        homeController.pause().stop().destroy();
    }

    @Test
    public void balanceIsFetchedAgainAfterARefusedTopUp() throws Exception {
        openRidingCode();
        ActivityController<QDHomeActivity> homeController = Robolectric.buildActivity(QDHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QDHomeActivity.class)).setup();
        QDHomeActivity home = homeController.get();
        TextView balance = home.findViewById(R.id.tv_qd_home_balance);
        waitFor("balance", () -> "0.00".equals(balance.getText().toString()));
        // back from a payment whose order the server does not know: refused
        homeController.newIntent(new Intent(home, QDHomeActivity.class).putExtra("isSuccess", true).putExtra("orderNo", "NONE"));
        waitFor("refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        // meanwhile 10 元 are paid and credited to the account
        AtomicReference<String> orderNo = orderTenYuan();
        // This notice carries no totalFee and is still accepted.
        assertEquals(200, post("qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + orderNo.get() + "\",\"tradeStatus\":\"SUCCESS\"}").get("code").getAsInt());
        AtomicReference<String> credited = new AtomicReference<>();
        // The paid order is credited through QDTModule directly, outside the home screen.
        QDTModule.getInstance().recharge(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> response) {
                credited.set("ok");
            }

            @Override
            public void onFailure(String resultCode, String resultMsg) {
                // A failure stores its code, so the wait below times out instead of passing.
                credited.set(resultCode);
            }
        }, orderNo.get());
        waitFor("credited", () -> "ok".equals(credited.get()));

        // Only a pause and resume follow, so 10.00 can only appear if the home fetches the balance
        // again on resume.
        homeController.pause().resume();
        waitFor("the new balance", () -> "10.00".equals(balance.getText().toString()));
        homeController.pause().stop().destroy();
    }

    /** A 10 元 WeChat top-up of the account's riding code; the order's pay number once it is placed. */
    private AtomicReference<String> orderTenYuan() throws Exception {
        AtomicReference<String> orderNo = new AtomicReference<>();
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("payType", "WXPAY");
        // The amount is in fen: 1000 is 10 元, paid with the WXPAY pay type.
        params.put("payAmount", "1000");
        params.put("cardId", mobile);
        QDTModule.getInstance().payForRecharge(new QDTWebCallBack<QDTBase<com.norlario.qd.module.qdt.bean.api2.PayResult2>>() {
            @Override
            public void onSuccess(QDTBase<com.norlario.qd.module.qdt.bean.api2.PayResult2> response) {
                // The order's pay number, which later pay notices and credits refer to.
                orderNo.set(response.getResult().getPaySeriaNo());
            }

            @Override
            public void onFailure(String resultCode, String resultMsg) {
                // A failure is stored with a prefix, so the wait ends and the caller gets a value
                // that is not an order number.
                orderNo.set("failed " + resultCode);
            }
        }, params);
        waitFor("order", () -> orderNo.get() != null);
        return orderNo;
    }

    private void openRidingCode() throws Exception {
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
        // Either outcome ends the wait; the assertion then demands success.
        waitFor("riding code opened", () -> opened.get() != null);
        assertEquals("ok", opened.get());
    }

    private static JsonObject post(String path, String body) throws Exception {
        // The path is appended straight to WALLET_SERVER_URL, and the JSON body goes out on a
        // separate client, not through QDTModule.
        Request request = new Request.Builder().url(Constant.WALLET_SERVER_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        // try-with-resources closes the response once its body has been read and parsed into a
        // JsonObject.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds, idling and then sleeping 20 ms on each round, and fails with the
     * label on timeout.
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
