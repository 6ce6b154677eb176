/*
 * Opens the youth league page through its route as a guest. It waits for three modules, then
 * checks their types in order, the first icon's app name, the news module's two articles and the
 * footer. It also checks that the refresh indicator has stopped.
 */
package com.welrator.coband.cyl;

import static org.junit.Assert.assertEquals;

import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The youth league page opened by its route shows the server's modules in their sorting
 * order (banner, icons, news), the icons as catalogue apps, and the footer after them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouthLeagueTest {

    @Test
    public void showsModulesInOrder() throws Exception {
        RouteScreen.signIn(null);
        CYLActivity cyl = RouteScreen.open("/app/CYLActivity", null, CYLActivity.class);
        CYLAdapter adapter = (CYLAdapter) cyl.recyclerView.getAdapter();

        // The data holds the three modules as the page ordered them, at index 0 to 2.
        TabScreen.waitFor("modules", () -> adapter.getData().size() == 3);
        assertEquals("banner", adapter.getData().get(0).getType());
        assertEquals("icon", adapter.getData().get(1).getType());
        assertEquals("info", adapter.getData().get(2).getType());
        assertEquals("智慧教育", adapter.getData().get(1).getIconList().get(0).getAppName());
        assertEquals(2, adapter.getData().get(2).getArticleVoList().size());
        // The item count is 4 because the adapter shows one footer after its three modules.
        assertEquals(4, adapter.getItemCount());
        assertEquals(false, cyl.mRefreshlayout.isRefreshing());
    }
}
