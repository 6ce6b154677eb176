/*
 * Covers "my coupons" for a user who holds four online coupons, the claimed bus coupon last. The
 * test swipes that coupon's row open, taps 删除 and confirms the dialog. It then checks that the
 * list drops to three without the coupon's id. It also checks that the server's list for states 0,
 * 1 and 2 no longer names the coupon.
 */
package com.welrator.coband.cardbag.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlario.qd.core.bean.CoupanBean;
import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.cardbag.adapter.CardQuanListAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.welrator.coband.host.Phone;

/**
 * A coupon claimed in the coupon centre is in "my coupons" with the account's other unused
 * online coupons until it is deleted by its row's delete button; then it is gone from the list and
 * from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCouponsTest {

    @Test
    public void claimedCouponListedUntilDeleted() throws Exception {
        RouteScreen.signIn("13800000041");
        // The grant time is posted before the screen opens, so the list loads with it in effect.
        RouteScreen.post("/manageMarket/mobileAPI/coupons/grant-time", "{\"grantTime\":101}");
        MyCouponListActivity mine = RouteScreen.open("/app/MyCouponListActivity", null, MyCouponListActivity.class);
        RecyclerView list = mine.recyclerView;
        List<CoupanBean> coupons = ((CardQuanListAdapter) list.getAdapter()).getData();
        // The claimed bus coupon is expected at index 3, the last of the four.
        TabScreen.waitFor("my coupons", () -> coupons.size() == 4);
        assertEquals("公交出行满3减1元", coupons.get(3).getBatchName());

        // The test keeps the coupon's user id, so after the deletion it can check every remaining
        // row by id rather than by position.
        String claimed = coupons.get(3).getCouponsUsersId();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // test scrolls and idles first.
        list.scrollToPosition(3);
        TabScreen.idle();
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        Phone.swipe(row, "left"); // its 删除 shows beside the row once the row is swiped
        Phone.tap(row.findViewById(R.id.tv_delete_coupon));
        // Tapping delete only opens a confirmation dialog. The idle lets it show before
        // getLatestDialog reads it.
        TabScreen.idle();
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        // The deletion needs a backend reply, so the test waits for the list to shrink from 4 to
        // 3.
        TabScreen.waitFor("deleted", () -> coupons.size() == 3);
        for (CoupanBean coupon : coupons) {
            assertFalse(claimed.equals(coupon.getCouponsUsersId()));
        }
        // The test asks the server for states 0, 1 and 2 together, so the coupon must be absent
        // from all of them.
        String left = RouteScreen.post("/manageMarket/mobileAPI/coupons/my/list", "{\"state\":[0,1,2]}");
        assertFalse(left, left.contains("公交出行满3减1元"));
    }
}
