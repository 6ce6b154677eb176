package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.module.dm.activity.MainActivity;
import com.norlario.module.dm.activity.TicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;

/** A category tile of the ticket home opens its list, which holds only that category's shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketCategoryTest {

    @Test
    public void categoryTileListsItsShows() throws Exception {
        StandInBackend.start();
        MainActivity home = TicketScreens.open("/dm/DmHomeActivity", MainActivity.class);
        // Tiles appear only after the home screen has loaded its categories, so find returns null
        // before this wait.
        TicketScreens.waitFor("the categories", () -> TicketScreens.find(home.findViewById(R.id.linear_type_1), "话剧歌剧") != null);
        TicketScreens.tap(TicketScreens.find(home.findViewById(R.id.linear_type_1), "话剧歌剧"));

        TicketActivity list = TicketScreens.next(home, TicketActivity.class);
        TicketScreens.waitFor("the list", () -> {
            ListView shows = list.findViewById(R.id.listview);
            // The list view and its adapter are checked for null because the wait may poll before
            // the screen has set them up.
            return shows != null && shows.getAdapter() != null && shows.getAdapter().getCount() == 1;
        });
        ListView shows = list.findViewById(R.id.listview);
        // The row is built straight from the adapter, so no layout pass is needed to read it.
        View row = shows.getAdapter().getView(0, null, shows);
        assertEquals("话剧《雷雨》", ((TextView) row.findViewById(R.id.tv_list_name)).getText().toString());
        // A GONE "no ticket" panel confirms the list is not presented as empty.
        assertEquals(View.GONE, list.findViewById(R.id.linear_no_ticket).getVisibility());
    }

    @Test
    public void secondRowTileSendsItsOwnPosition() throws Exception {
        StandInBackend.start();
        MainActivity home = TicketScreens.open("/dm/DmHomeActivity", MainActivity.class);
        TicketScreens.waitFor("the second row", () -> TicketScreens.find(home.findViewById(R.id.linear_type_2), "曲苑杂坛") != null);
        TicketScreens.tap(TicketScreens.find(home.findViewById(R.id.linear_type_2), "曲苑杂坛"));
        // the sixth category, position 5 as the first row counts, which the list shifts past 全部
        assertEquals("5", TicketScreens.started(home, TicketActivity.class).getStringExtra("typePos"));
    }
}
