/*
 * Runs three core API calls through AppModuleCoreNew against StandInBackend, which setUp starts
 * before each test along with clearing any stored user. Every call gets its callback from
 * observer(), which appends either the decoded response or the failure code to the shared answers
 * list. answer() pumps the main looper until that list holds exactly one entry and removes it, so
 * each call must be awaited before the next one starts. signIn stores a user whose access token
 * StandInBackend issued; the coupon and settlement test needs it, and the expired-session test
 * runs without it.
 */
package com.norlario.qd.core.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.TradeGoods;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInBackend;

/**
 * The core API through AppModuleCoreNew and RetrofitHelper against the stand-in backend
 * (https://gateway.example/, mapped to this machine by the build's hosts file): the app catalogue,
 * the user's coupons and an order settlement with the session header, and an expired session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppModuleCoreNewTest {

    /**
     * Shared by the observer callbacks and answer(). Successes are added as response objects and
     * failures as boxed int codes, so one list carries both outcomes, and the cast in answer()
     * decides which one a test expects.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        StandInBackend.start();
        // Removes a user saved by an earlier test so every test starts signed out;
        // callWithoutSessionEndsAsExpired relies on this.
        UserDBHelper.getInstance().clearUserInfo();
    }

    private void signIn(String mobile) {
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        // StandInBackend issues the token for this mobile, so the backend recognises the session;
        // the user id is the mobile as well.
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    private <T> BaseHttpObserver<T> observer() {
        return new BaseHttpObserver<T>() {
            @Override
            public void onSuccess(T response) {
                answers.add(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is recorded as its code alone, boxed, so a test that expects one
                // unboxes it, as in int code = answer().
                answers.add(code);
            }
        };
    }

    /** Runs the main looper until the call has answered. */
    @SuppressWarnings("unchecked")
    private <T> T answer() throws InterruptedException {
        // Polls for up to 15 seconds, running posted main-thread work every 10 ms so the callbacks
        // can fire. The assertion after the loop fails with size 0 on a timeout, and with size 2
        // if a call answered twice.
        long end = System.currentTimeMillis() + 15000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, answers.size());
        return (T) answers.remove(0);
    }

    @Test
    public void menuDetailComesFromTheCatalogue() throws InterruptedException {
        AppModuleCoreNew.getInstance().queryMenuTab("200100004", observer());
        // The response type is inferred from this assignment, so a response of another type fails
        // only when it is used.
        BaseResBean<MenuTab> bean = answer();
        assertEquals("200100004", bean.getResult().getAppId());
        assertEquals("/module_pay/WalletMainActivity", bean.getResult().getAndroidGoPage());
    }

    @Test
    public void couponsAndSettlementUseTheSession() throws InterruptedException {
        signIn("13900001111");
        // The session saved by signIn has to exist before this call; the assertions below expect
        // exactly one coupon, C1002.
        AppModuleCoreNew.getInstance().getMyCoupons(new int[]{0}, "11", 1, "50", observer());
        BaseResBean<List<CoupanBean>> coupons = answer();
        assertEquals(1, coupons.getResult().size());
        assertEquals("C1002", coupons.getResult().get(0).getCouponsCode());

        TradeGoods goods = new TradeGoods();
        goods.setSkuId("sku-1");
        goods.setGoodsName("门票");
        goods.setSalePrice("30");
        goods.setQuantity(2);
        // Settles the coupon returned above against two units priced 30. The asserted total is 2 ×
        // 30 = 60.0, so with this coupon the total stays at the undiscounted sum.
        AppModuleCoreNew.getInstance().getOrderSettlement(Collections.singletonList("C1002"), goods, observer());
        BaseResBean<OrderSettlementResult> settlement = answer();
        assertEquals(60.0, settlement.getResult().getTotalPrice(), 0.001);
        assertEquals("sku-1", settlement.getResult().getTradeGoodsVOList().get(0).getSkuId());
        assertEquals(2, settlement.getResult().getTradeGoodsVOList().get(0).getQuantity());
    }

    @Test
    public void callWithoutSessionEndsAsExpired() throws InterruptedException {
        AppModuleCoreNew.getInstance().queryUserDiccyInfo(observer());
        // No user is stored, so the call fails and its code comes back through onFailure. The next
        // assertion shows that the stored user is still null afterwards.
        int code = answer();
        assertEquals(40102, code);
        assertTrue(UserDBHelper.getInstance().getUserInfo() == null);
    }
}
