/*
 * Edits the signed-in user's apps on the all-apps screen and follows the saved list back to the
 * home tab. The test removes 在线客服 and the first app, drags one app from index 0 to 2 and adds 在线客服
 * back from its group. Each step is checked through the adapter's data. After the save it waits
 * until the home grid's labels match the saved names. It then reopens all apps to find the moved
 * app in its new place.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.welrator.coband.host.Phone;
import com.norlario.qd.core.bean.MenuTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * All apps lists my apps and the groups; editing removes an app by its mark, a long press drags
 * another to a new place, the mark on an app's row in a group adds it back, and saving stores the new
 * list on the backend; the home's apps are that list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the phone measures it
public class AllAppsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void allAppsEditSavesMyApps() throws Exception {
        // This user's home grid holds nine apps, so the edit screen starts with nine.
        MainActivity main = TabScreen.open("13800000031");
        Activity more = HomeRoutes.open(main, "/menu/MenuActivity", "全部应用", null);
        // The list mixes header entries and app entries: index 0 is the "我的应用" header and index 1
        // is the first app.
        BaseQuickAdapter<?, ?> moreList = (BaseQuickAdapter<?, ?>) HomeRoutes.list(more, R.id.recyclerView).getAdapter();
        TabScreen.waitFor("all apps", () -> moreList.getData().size() > 0);
        assertEquals("我的应用", ((MyMenuTab) moreList.getData().get(0)).header);
        assertEquals("200200001", ((MyMenuTab) moreList.getData().get(1)).t.getAppId()); // the home's first app

        Phone.tap(more.findViewById(R.id.tv_finish));
        Activity edit = HomeRoutes.build(more, "edit apps");
        RecyclerView mine = HomeRoutes.list(edit, R.id.rv_my_app);
        assertEquals(9, mine.getAdapter().getItemCount()); // the home's nine
        assertEquals("在线客服", names(mine).get(8));
        // 在线客服's own mark among the nine: it leaves my apps, and stays in 城市服务
        Phone.click(edit, "iv_edit in 在线客服");
        // Removing 在线客服 takes the count from 9 to 8.
        assertEquals(8, mine.getAdapter().getItemCount());
        assertFalse(names(mine).contains("在线客服"));
        // Tapping the mark on the first remaining row removes that app too, taking the count from
        // 8 to 7.
        HomeRoutes.tap(mine, 0, R.id.iv_edit);
        assertEquals(7, mine.getAdapter().getItemCount());
        // The id of the app now at index 0 is recorded before the drag, so the test can find it
        // afterwards.
        String moved = ((BaseQuickAdapter<MenuTab, ?>) mine.getAdapter()).getData().get(0).getAppId();
        Phone.drag(edit, "rv_my_app", 0, 2); // long-pressed and moved to the third place
        // After a drag from 0 to 2 the recorded app sits at index 2, and the two apps before it
        // move up one place.
        assertEquals(moved, ((BaseQuickAdapter<MenuTab, ?>) mine.getAdapter()).getData().get(2).getAppId());
        // added back by the mark on its row in 城市服务, the one 在线客服 shown now
        Phone.click(edit, "iv_edit in 在线客服");
        // The app added back goes to the end: the count goes from 7 to 8 and 在线客服 is at index 7.
        assertEquals(8, mine.getAdapter().getItemCount());
        assertEquals("在线客服", names(mine).get(7));
        // The names are captured before saving, so the home grid can be compared with them in
        // order.
        List<String> saved = names(mine);
        Phone.tap(edit.findViewById(R.id.tv_finish));
        // The save goes to the backend. The edit screen finishing signals that the save has
        // completed.
        TabScreen.waitFor("saved", edit::isFinishing);

        // the home reloads for the save and its apps are the saved ones, in their order
        Home2Fragment home = TabScreen.page(main, 0);
        // The list is rebuilt in every round because the grid may still hold its old rows until
        // the reload arrives.
        List<String> shown = new ArrayList<>();
        TabScreen.waitFor("home's apps", () -> {
            Phone.shown(main);
            shown.clear();
            // Only laid-out children are read, so all the saved apps must be on screen for the
            // lists to match.
            for (int i = 0; i < home.rv_app.getChildCount(); i++) {
                shown.add(((TextView) home.rv_app.getChildAt(i).findViewById(R.id.tv_icon)).getText().toString());
            }
            return shown.equals(saved);
        });
        assertTrue(shown.contains("在线客服"));

        Activity again = HomeRoutes.open(main, "/menu/MenuActivity", "全部应用", null);
        BaseQuickAdapter<?, ?> againList = (BaseQuickAdapter<?, ?>) HomeRoutes.list(again, R.id.recyclerView).getAdapter();
        TabScreen.waitFor("all apps again", () -> againList.getData().size() > 0);
        // The reopened list starts with a header, so data index 3 is my apps' third app, the place
        // the drag moved the recorded app to.
        assertEquals(moved, ((MyMenuTab) againList.getData().get(3)).t.getAppId());
    }

    /** The names of the apps the list holds, in its order. */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        // The names are taken from the adapter's data rather than the views, so rows that are off
        // screen count too.
        List<String> names = new ArrayList<>();
        for (MenuTab app : ((BaseQuickAdapter<MenuTab, ?>) list.getAdapter()).getData()) {
            names.add(app.getAppName());
        }
        return names;
    }
}
