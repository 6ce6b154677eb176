/*
 * Opens the home tab as a guest and waits for its backend data. It checks the app and module
 * counts, the weather, the notice, the prices and the page counts of its three banners. It then
 * taps the search box and checks that the search screen was started. It opens the scan popup and
 * follows the popup's customer-service button to the web screen, whose class is resolved from the
 * route.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.search.SearchActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The home tab shows the backend's home data (fixed list, my apps, modules with their apps'
 * prices, weather, notice), its banners and search carousel; the search box opens the search
 * screen; the scan button opens the popup, whose customer service opens the server's page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {

    @Test
    public void homeShowsBackendData() throws Exception {
        MainActivity main = TabScreen.open(null);
        Home2Fragment home = TabScreen.page(main, 0);

        // Each condition comes from a separate backend reply. The assertions after the wait expect
        // the rest of the home to be filled by then.
        TabScreen.waitFor("home data", () -> home.rv_fixed_list.getAdapter().getItemCount() == 4
                && home.banner_advertise.getVisibility() == View.VISIBLE
                && home.tv_weather.getText().length() > 0
                && home.rlHomeNotice.getVisibility() == View.VISIBLE);
        // The home shows nine of my apps and two module groups.
        assertEquals(9, home.rv_app.getAdapter().getItemCount());
        assertEquals(2, home.recyclerView.getAdapter().getItemCount());
        assertEquals("晴 18℃", home.tv_weather.getText().toString());
        assertTrue(home.tvHomeBanner.getText().toString().contains("维护"));
        assertEquals(View.GONE, home.data_empty_view.getVisibility());
        // the module grids show each app's price: 便民服务 (博物馆 first), 出行 (乘车码 first)
        assertEquals("¥10", ServiceGroupTest.text(home.recyclerView, 0, R.id.tv_price));
        assertEquals("¥1", ServiceGroupTest.text(home.recyclerView, 1, R.id.tv_price));
        // banners: one primary page, two secondary pages, two search words
        assertEquals(1, ((ViewPager) home.banner_advertise.getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) home.banner_app.getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) ((FrameLayout) home.xbanner_search).getChildAt(0)).getAdapter().getCount());

        Phone.tap(home.ll_search);
        // The search intent is only recorded. The idle after it runs whatever the tap posted.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        TabScreen.idle();

        Phone.click(main, "扫码"); // the word on iv_saoma
        TabScreen.idle();
        // isShow must be true after one idle, so opening the popup needs no backend reply.
        assertTrue(home.homeAttachPopup.isShow());

        // the popup's customer service opens the page the server names
        Thread.sleep(600);
        // The 600 ms sleep before this tap keeps it outside the 500 ms window that ARouterUtils
        // measures from the previous navigation.
        Phone.tap(home.homeAttachPopup.findViewById(R.id.btn_home_kf));
        Intent[] started = new Intent[1];
        TabScreen.waitFor("customer service", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The expected class is resolved from the route rather than written out, so it follows
        // ARouter's table.
        assertEquals(HomeRoutes.routeOf("/web/CommonWebActivity"), started[0].getComponent().getClassName());
    }
}
