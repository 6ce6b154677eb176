package com.norlario.qd.module.museum;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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

import java.time.Duration;
import com.welrator.coband.host.Phone;

/**
 * The museum home, opened by its route, shows the museum and its tickets from the server;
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
        // getView with a null convertView inflates a fresh row, so the first ticket's title is
        // read without the list having been laid out.
        assertEquals("成人票", ((TextView) tickets.getAdapter().getView(0, null, tickets)
                .findViewById(R.id.item_tickets_title)).getText().toString());

        // getChildAt returns only rows the list has laid out, so the looper runs for 100 ms first.
        // Child 1 is the second ticket.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list draws its rows
        Phone.tap(tickets.getChildAt(1).findViewById(R.id.item_tickets_buy));
        Intent order = nextStarted();
        assertEquals("儿童票", order.getStringExtra("ticket_name"));
        assertEquals("MS-CHILD", order.getStringExtra("goodsId"));
        assertEquals("10.00", order.getStringExtra("unitPrice"));

        // the map's navigation offers the map apps by name; none is installed here
        Phone.scroll(page, "museum_nested_scroll", "down"); // the map link is below the tickets
        Phone.tap(page.findViewById(R.id.map_info));
        // The intent the home started is fed straight to buildActivity, so the map page opens with
        // whatever the home put in it.
        MuseumMapActivity map = Robolectric.buildActivity(MuseumMapActivity.class, nextStarted()).setup().get();
        Phone.tap(map.findViewById(R.id.museum_map_btn));
        View gaode = ShadowDialog.getLatestDialog().findViewById(R.id.museum_map_gaode);
        assertEquals("高德地图", ((TextView) ((ViewGroup) gaode).getChildAt(0)).getText().toString());
        Phone.tap(gaode);
        // The current toast text is the failure message, so a timeout prints what was actually
        // shown.
        assertTrue(toastText(), waitFor(() -> toastText().contains("没有安装高德地图客户端")));

        // back at the top of the page, its back arrow closes it
        Phone.scroll(page, "museum_nested_scroll", "up");
        Phone.click(page, "iv_back");
        assertTrue(page.isFinishing());
    }

    /** The info page opened before the home ever loaded (nothing stored yet) shows the museum from the server. */
    @Test
    public void theInfoPageShowsTheMuseumFromTheServer() {
        PayScreens.signIn("13900000324");
        MuseumInfoActivity info = Robolectric.buildActivity(MuseumInfoActivity.class, new Intent()).setup().get();
        assertTrue("titled", waitFor(() -> "市博物馆".contentEquals(((TextView) info.findViewById(R.id.title)).getText())));
        assertEquals(View.VISIBLE, info.findViewById(R.id.info_scroll).getVisibility());
    }
}
