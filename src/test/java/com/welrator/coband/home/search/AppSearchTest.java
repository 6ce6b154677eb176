/*
 * Taps the home search box and builds the search activity from the intent the main screen started,
 * then waits for the discover list. It types a word, presses search and checks the results held by
 * the SearchAdapter. Finally it taps a result and compares the started activity with the class
 * ARouter maps the rest-home route to.
 */
package com.welrator.coband.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.search.adpter.SearchAdapter;
import com.welrator.coband.host.Phone;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The search screen opened from the home search box shows the discover list; the word
 * typed finds the apps whose names hold it, and a picked result opens its app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppSearchTest {

    @Test
    public void findsAppsByTheWordTyped() throws Exception {
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(com.welrator.coband.R.id.ll_search));
        // Built from the intent the main screen really started, so it carries the same extras a
        // tap passes.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabScreen.waitFor("discover", () -> search.rv_hot.getAdapter().getItemCount() == 4);

        search.et_search_key.setText("中心");
        Phone.tap(search.findViewById(com.welrator.coband.R.id.tv_search));
        TabScreen.waitFor("results", () -> search.rv_search_result.getVisibility() == View.VISIBLE);
        // the next frame lays the shown list out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<MenuTab> found = ((SearchAdapter) search.rv_search_result.getAdapter()).getData();
        assertEquals(3, found.size());
        // Results keep the adapter's order; the third of the three is the rest-home app tapped
        // below.
        assertEquals("康养中心", found.get(2).getAppName());

        // getChildAt(2) is the third laid-out row, which is adapter position 2 only while the list
        // sits at its top.
        Phone.tap(search.rv_search_result.getChildAt(2));
        Intent[] started = new Intent[1];
        TabScreen.waitFor("rest homes", () -> (started[0] = shadowOf(search).getNextStartedActivity()) != null);
        Postcard homes = ARouter.getInstance().build("/app/RestMainActivity");
        // completion fills in the Postcard's destination from ARouter's route table, so the
        // expected class comes from the same mapping the app navigates by.
        LogisticsCenter.completion(homes);
        assertEquals(homes.getDestination().getName(), started[0].getComponent().getClassName());
    }
}
