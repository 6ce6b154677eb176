package com.norlario.qd.module.museum;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * G3-18: the museum home, opened by its route, shows the museum and its tickets from the server;
 * buying a ticket there opens the order page for it; its map offers the map apps to navigate with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MuseumHomeTest {

    @Test
    public void theHomeListsTicketsAndBuyingOpensTheOrderPage() {
        PayScreens.signIn("13900000322");
        MuseumMainActivity page = openRoute("/module_museum/MuseumMainActivity", new Bundle(), MuseumMainActivity.class);
        ListView tickets = page.getTicketsListView();
        assertTrue("tickets listed", waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getCount() == 2));
        assertEquals("市博物馆", page.getTitleTextView().getText().toString());
        assertEquals("成人票", ((TextView) tickets.getAdapter().getView(0, null, tickets)
                .findViewById(R.id.item_tickets_title)).getText().toString());

        tickets.getAdapter().getView(1, null, tickets).findViewById(R.id.item_tickets_buy).performClick();
        Intent order = nextStarted();
        assertEquals("儿童票", order.getStringExtra("ticket_name"));
        assertEquals("MS-CHILD", order.getStringExtra("goodsId"));
        assertEquals("10.00", order.getStringExtra("unitPrice"));

        // the map's navigation offers the map apps by name; none is installed here
        page.findViewById(R.id.map_info).performClick();
        MuseumMapActivity map = Robolectric.buildActivity(MuseumMapActivity.class, nextStarted()).setup().get();
        map.findViewById(R.id.museum_map_btn).performClick();
        View gaode = ShadowDialog.getLatestDialog().findViewById(R.id.museum_map_gaode);
        assertEquals("高德地图", ((TextView) ((ViewGroup) gaode).getChildAt(0)).getText().toString());
        gaode.performClick();
        assertTrue(toastText(), waitFor(() -> toastText().contains("没有安装高德地图客户端")));
    }
}
