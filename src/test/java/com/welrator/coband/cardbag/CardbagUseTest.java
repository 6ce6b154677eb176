package com.welrator.coband.cardbag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.cardbag.activity.NotuseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * G5-08/G5-09: from the card bag, the tickets' "全部" opens the list of unused tickets, and a
 * coupon's "立即使用" opens the app the coupon is for.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardbagUseTest {

    @Test
    public void opensTicketsAndUsesACoupon() throws Exception {
        MainActivity main = TabScreen.open("13800000042");
        main.findViewById(R.id.llt_cardyards).performClick();
        CardbagFragment bag = TabScreen.page(main, 2);
        TabScreen.waitFor("card bag", () -> bag.rv_quan.getChildCount() == 2 && bag.rv_notuse.getChildCount() == 2);

        bag.tv_notuse_all.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NotuseListActivity.class.getName(), list.getComponent().getClassName());
        NotuseListActivity tickets = Robolectric.buildActivity(NotuseListActivity.class, list).setup().get();
        RecyclerView rows = tickets.findViewById(R.id.recyclerView);
        TabScreen.waitFor("unused tickets", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("未使用的票券", ((android.widget.TextView) tickets.findViewById(R.id.title)).getText().toString());

        // the second coupon is the museum's: its app opens
        bag.rv_quan.getChildAt(1).findViewById(R.id.tv_state).performClick();
        Intent[] started = new Intent[1];
        TabScreen.waitFor("coupon's app", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Postcard museum = ARouter.getInstance().build("/module_museum/MuseumMainActivity");
        LogisticsCenter.completion(museum);
        assertEquals(museum.getDestination().getName(), started[0].getComponent().getClassName());
    }
}
