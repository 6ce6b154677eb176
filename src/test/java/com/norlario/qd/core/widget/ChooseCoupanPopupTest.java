package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.CoupanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** G1-19: the coupon sheet keeps at most one coupon selected and sums it up. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCoupanPopupTest {

    private static CoupanBean coupon(String title, float money) {
        CoupanBean bean = new CoupanBean();
        bean.setShowTitle(title);
        bean.setBatchMoney(money);
        return bean;
    }

    @Test
    public void selectingACouponUnselectsTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CoupanBean> data = new ArrayList<>();
        data.add(coupon("满减券", 5f));
        data.add(coupon("通用券", 8f));
        data.get(0).setSelect(true);
        List<String> commits = new ArrayList<>();
        ChooseCoupanPopup popup = new ChooseCoupanPopup(activity, data);
        popup.setOnChildClickListener(v -> commits.add("commit"));
        new XPopup.Builder(activity).asCustom(popup).show();

        // Taken before the list is laid out: its rows also hold a tv_price.
        TextView count = popup.findViewById(R.id.tv_count);
        TextView price = popup.findViewById(R.id.tv_price);
        assertEquals("已选择1张，可抵扣", count.getText().toString());

        RecyclerView list = popup.findViewById(R.id.choose_coupan_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(data.get(0).isSelect());
        assertTrue(data.get(1).isSelect());
        assertEquals("¥8.0", price.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(data.get(1).isSelect());
        assertEquals("已选择0张，可抵扣", count.getText().toString());

        popup.findViewById(R.id.tv_commit).performClick();
        assertEquals(List.of("commit"), commits);
    }
}
