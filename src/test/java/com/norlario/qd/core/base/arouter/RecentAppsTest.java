/*
 * Drives the all-apps page end to end. allApps dispatches a hand-built entry for the menu route
 * from the main screen, builds whatever screen class the router started, and waits until that
 * screen's list adapter has rows. The test taps the row with id 200500001 and checks it became the
 * only recent id. It then opens the page again and expects that app to sit directly under the
 * recent header.
 */
package com.norlario.qd.core.base.arouter;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.List;
import com.welrator.coband.host.Phone;

/**
 * An app tapped in "全部应用" is kept as recent and shows under "最近使用" the next time
 * the page opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecentAppsTest {

    private static Activity allApps(MainActivity main) throws Exception {
        MenuTab tab = new MenuTab();
        tab.setAndroidGoPage("/menu/MenuActivity");
        tab.setAppName("全部应用");
        // Waits out the dispatcher's tap debounce before navigating.
        Thread.sleep(600);
        ARouterUtils.navigation(tab, main);
        Intent[] started = new Intent[1];
        TabScreen.waitFor("all apps", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(started[0].getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started[0]).setup().get();
        TabScreen.waitFor("apps listed", () -> rows(page).size() > 0);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<MyMenuTab> rows(Activity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // An adapter that is not yet attached counts as no rows, so waitFor keeps polling instead
        // of throwing.
        return list.getAdapter() == null ? Collections.emptyList()
                : ((BaseQuickAdapter<MyMenuTab, ?>) list.getAdapter()).getData();
    }

    @Test
    public void tappedAppShowsUnderRecent() throws Exception {
        MainActivity main = TabScreen.open("13800000212");
        ARouterUtils.deleteRecentAppLocal();
        Activity page = allApps(main);
        int news = -1;
        // Header rows have a null t and are skipped. news keeps the last matching index, or -1 if
        // the id is not listed.
        for (int i = 0; i < rows(page).size(); i++) {
            if (rows(page).get(i).t != null && "200500001".equals(rows(page).get(i).t.getAppId())) {
                news = i;
            }
        }
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The row is scrolled into view so that findViewHolderForAdapterPosition, which is null
        // for rows not laid out, returns its holder.
        list.scrollToPosition(news);
        TabScreen.idle();
        // A second debounce wait, since the navigation to this page counted as a tap.
        Thread.sleep(600);
        Phone.tap(list.findViewHolderForAdapterPosition(news).itemView);
        TabScreen.idle();
        // The recent list was emptied at the start, so the tap alone made it this single id.
        assertEquals(Collections.singletonList("200500001"), ARouterUtils.getRecentAppLocal());
        // Removes the app page's recorded start so that the next allApps call does not mistake it
        // for the all-apps start.
        TabScreen.waitFor("the app's page", () -> shadowOf(main).getNextStartedActivity() != null);

        Activity again = allApps(main);
        List<MyMenuTab> rows = rows(again);
        int header = -1;
        // The last row whose header matches wins, and the row right after it is the newest recent
        // app.
        for (int i = 0; i < rows.size(); i++) {
            if ("最近使用".equals(rows.get(i).header)) {
                header = i;
            }
        }
        assertEquals("城市资讯", rows.get(header + 1).t.getAppName());
    }
}
