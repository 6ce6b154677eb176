/*
 * Shows ChooseCoupanPopup through XPopup over an activity whose content view fails the test if it
 * is ever clicked. The test starts with the first of two coupons selected and reads the count and
 * price views from the sheet. It taps rows to move and then clear the selection, taps commit, and
 * checks that a tap on the screen behind is refused and closes the sheet.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.CoupanBean;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The coupon sheet keeps at most one coupon selected and sums it up; a touch outside it closes it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCoupanPopupTest {

    /**
     * Only the title and amount are set; the selected flag is set separately on the list.
     */
    private static CoupanBean coupon(String title, float money) {
        CoupanBean bean = new CoupanBean();
        bean.setShowTitle(title);
        bean.setBatchMoney(money);
        return bean;
    }

    @Test
    public void selectingACouponUnselectsTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView behind = new TextView(activity);
        behind.setText("支付");
        behind.setOnClickListener(v -> fail("the screen behind the sheet was touched"));
        activity.setContentView(behind, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<CoupanBean> data = new ArrayList<>();
        data.add(coupon("满减券", 5f));
        data.add(coupon("通用券", 8f));
        // The first coupon starts selected, which is why the count below starts at 1.
        data.get(0).setSelect(true);
        List<String> commits = new ArrayList<>();
        ChooseCoupanPopup popup = new ChooseCoupanPopup(activity, data);
        popup.setOnChildClickListener(v -> commits.add("commit"));
        new XPopup.Builder(activity).asCustom(popup).show();

        // Taken before the list is laid out: its rows also hold a tv_price.
        TextView count = popup.findViewById(R.id.tv_count);
        // The ids are looked up on the popup before layout, so they find the summary views and not
        // a row's view with the same id.
        TextView price = popup.findViewById(R.id.tv_price);
        assertEquals("已选择1张，可抵扣", count.getText().toString());

        RecyclerView list = popup.findViewById(R.id.choose_coupan_recyclerview);
        // Drawing the activity lays out the RecyclerView; without that,
        // findViewHolderForAdapterPosition would return null.
        Phone.shot(activity); // the sheet is drawn
        Phone.tap(list.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();
        assertFalse(data.get(0).isSelect());
        assertTrue(data.get(1).isSelect());
        // Selecting the second coupon clears the first, and the price shows the selected amount:
        // 8f formats as "¥8.0".
        assertEquals("¥8.0", price.getText().toString());

        Phone.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Tapping the selected row again clears it, so no coupon at all is a valid state and the
        // count drops to 0.
        assertFalse(data.get(1).isSelect());
        assertEquals("已选择0张，可抵扣", count.getText().toString());

        Phone.tap(popup.findViewById(R.id.tv_commit));
        // The commit tap reaches the listener given to setOnChildClickListener exactly once.
        assertEquals(List.of("commit"), commits);

        // Phone.tap refuses the screen behind with Untouchable, yet the sheet closes, so the touch
        // is taken outside the sheet and never reaches the fail listener.
        assertThrows(Phone.Untouchable.class, () -> Phone.tap(behind));
        assertFalse(popup.isShow());
    }
}
