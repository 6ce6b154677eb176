/*
 * Signs a user in and opens the coupon centre through its route. It waits for the two online
 * campaigns, then checks the union and daily lists, the two ad pages and the share button. It
 * claims the first online coupon with its row's button. It then checks the claim twice: in the
 * adapter's data and in the wallet that the backend returns.
 */
package com.welrator.coband.cardbag.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norlario.qd.core.bean.CoupanBean;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.CardQuanAdapter;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The coupon centre opened by its route shows its ads, a share button and the online, union
 * and daily campaigns; claiming one puts the coupon in the account's wallet and the centre then
 * shows it as claimed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CouponCentreTest {

    @Test
    public void claimsACoupon() throws Exception {
        RouteScreen.signIn("13800000037");
        CoupanCenterActivity centre = RouteScreen.open("/app/CoupanCenterActivity", null, CoupanCenterActivity.class);
        // The test waits for the laid-out children as well as the item count, because the first
        // row's view is tapped later.
        TabScreen.waitFor("campaigns", () -> centre.rv_jing.getAdapter().getItemCount() == 2
                && centre.rv_jing.getChildCount() == 2);
        assertEquals(1, centre.rv_union.getAdapter().getItemCount());
        assertEquals(1, centre.rv_day.getAdapter().getItemCount());
        // the ads of position 21 and the share button
        TabScreen.waitFor("ads and share", () -> centre.banner_app.getVisibility() == View.VISIBLE
                && centre.rightBaseBtn1.getVisibility() == View.VISIBLE);
        // The banner's first child is its ViewPager, and the pager's count is the number of ad
        // pages.
        assertEquals(2, ((ViewPager) centre.banner_app.getChildAt(0)).getAdapter().getCount());

        // The test keeps a reference to the adapter's data list and reads the claim from it. It
        // sees the claim only if the adapter updates this same list.
        List<CoupanBean> jing = ((CardQuanAdapter) centre.rv_jing.getAdapter()).getData();
        Phone.tap(centre.rv_jing.getChildAt(0).findViewById(R.id.tv_state));
        // The claimed coupon's state must become 2 and the other's must stay 1. The size check
        // keeps the test from reading the list while it is being refilled.
        TabScreen.waitFor("claimed", () -> jing.size() == 2 && jing.get(0).getState() == 2);
        assertEquals(1, jing.get(1).getState());
        // The server-side check posts to the wallet endpoint. The response body is the assertion
        // message, so a failure shows what the wallet held.
        String wallet = RouteScreen.post("/manageMarket/mobileAPI/coupons/my/wallet", "{}");
        assertTrue(wallet, wallet.contains("公交出行满3减1元"));
    }
}
