/*
 * Walks the all-apps menu and then the mine tab, tapping rows and checking that each tap starts
 * the activity the route maps to, with the menu entry handed over as the "menuTab" extra. open is
 * the shared step: it waits out the tap guard, taps a row, and polls until the shadow records a
 * started activity. It then compares that activity's class and returns the extra so callers can
 * check a group id or a start address. find turns an app name into its adapter position, so the
 * checks hold whatever order the server's menu comes in.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import com.welrator.coband.host.Phone;

/**
 * The screens that only the server's
 * menus open. All apps names the youth league, a service group and the school payment (with the
 * group each reads), the two partner pages (with their start address), the riding-code zone and the
 * government services; the mine tab names my orders, the merchant's orders and the identity
 * checks. A tap opens each screen with its menu entry.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenuOnlyScreensTest {

    /** Taps the row at this position of the list and returns the menu entry the started screen got. */
    private static MenuTab open(Activity from, RecyclerView list, int position, String route) throws Exception {
        // Real time has to pass here, not looper time, and every call pays it, so each of the
        // consecutive taps in one test starts its screen.
        Thread.sleep(600); // past ARouterUtils' double-tap guard
        HomeRoutes.tap(list, position, 0);
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the array keeps the one the
        // polling lambda saw for the checks below.
        TabScreen.waitFor(route, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(HomeRoutes.routeOf(route), started[0].getComponent().getClassName());
        return (MenuTab) started[0].getSerializableExtra("menuTab");
    }

    /**
     * Scans from position 0 and returns the first row whose wrapped MenuTab carries that app name,
     * skipping rows with no MenuTab. There is no end test: a name missing from the list runs past
     * the last row, and List.get throws IndexOutOfBoundsException.
     */
    private static int find(List<?> apps, String name) {
        for (int i = 0; ; i++) {
            MenuTab app = ((MyMenuTab) apps.get(i)).t;
            if (app != null && name.equals(app.getAppName())) {
                return i;
            }
        }
    }

    @Test
    public void menusNameTheScreensTheyOpen() throws Exception {
        MainActivity main = TabScreen.open("13800000046");
        Activity more = HomeRoutes.open(main, "/menu/MenuActivity", "全部应用", null);
        RecyclerView list = HomeRoutes.list(more, R.id.recyclerView);
        // The wait below polls this same list object, so it passes only once the adapter has
        // filled this list.
        List<?> apps = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        TabScreen.waitFor("all apps", () -> apps.size() > 0);
        open(more, list, find(apps, "共青团"), "/app/CYLActivity");
        assertEquals("life", open(more, list, find(apps, "生活服务"), "/gxgroup/GxGroupActivity").getGroupInfoId());
        assertEquals("edu", open(more, list, find(apps, "学校缴费"), "/gxgroup/EducationPayHomeActivity").getGroupInfoId());
        assertEquals("https://web.example/medical/home",
                open(more, list, find(apps, "智慧医疗"), "/web/SmartMedicalWebViewActivity").getAppStartUrl());
        assertEquals("https://web.example/westheart/home",
                open(more, list, find(apps, "心血管专科"), "/westheart/WestHeartActivity").getAppStartUrl());
        open(more, list, find(apps, "琴岛通专区"), "/qdt/QDTZoneActivity");
        open(more, list, find(apps, "政务服务"), "/gov/GOVHomeActivity");

        Phone.tap(main.findViewById(R.id.rb_my));
        RecyclerView shortcuts = main.findViewById(R.id.my_recycler_hl);
        RecyclerView items = main.findViewById(R.id.my_recycler_view);
        // The exact counts, 4 shortcuts and 6 items, pin the positions 3, 4 and 5 tapped below;
        // any other mine tab layout changes which screen each position opens.
        TabScreen.waitFor("mine tab", () -> shortcuts.getChildCount() == 4 && items.getChildCount() == 6);
        open(main, shortcuts, 3, "/module_user/order/UserOrderActivity");
        open(main, items, 4, "/app/TradeCenterActivity");
        open(main, items, 5, "/face/IdentityActivity");
    }
}
