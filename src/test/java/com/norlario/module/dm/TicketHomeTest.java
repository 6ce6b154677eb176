/*
 * Checks the home screen's three sections and its search, using its own copies of next and waitFor
 * instead of TicketScreens. The home is reached through ARouter from a blank host activity. next
 * polls the host's shadow for the started intent and builds the target screen from it, and waitFor
 * idles the paused main looper between polls so server answers and routing can complete. Each
 * section is read only after its count reaches the expected value.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.module.dm.activity.MainActivity;
import com.norlario.module.dm.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * The ticket-mall home, opened by its route, shows the handpicked shows, the
 * categories in two rows and the Qingdao shows; its search lists only the shows the word names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketHomeTest {

    @Test
    public void homeListsShowsAndSearchFilters() throws Exception {
        StandInBackend.start();
        // ARouter has to be set up with the test application before build(...).navigation can
        // resolve the route.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The blank host gives navigation an activity to start from, so the started intent is
        // queued on the host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/dm/DmHomeActivity").navigation(host);
        MainActivity home = next(host, MainActivity.class);

        LinearLayout picks = home.findViewById(R.id.linear);
        waitFor("the handpicked shows", () -> picks.getChildCount() == 2);
        assertEquals("海风之夜 流行演唱会", ((TextView) picks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        LinearLayout row1 = home.findViewById(R.id.linear_type_1);
        LinearLayout row2 = home.findViewById(R.id.linear_type_2);
        // The categories are split across two rows, five in the first and one in the second, six
        // tiles in all.
        waitFor("the categories", () -> row1.getChildCount() == 5 && row2.getChildCount() == 1);
        ListView qingdao = home.findViewById(R.id.lv_showList);
        waitFor("the Qingdao shows", () -> qingdao.getAdapter() != null && qingdao.getAdapter().getCount() == 4);

        Phone.tap(home.findViewById(R.id.linear_search));
        SearchActivity search = next(home, SearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("雷雨");
        // The test starts the search by sending the editor's send action after setting the text,
        // just as the keyboard's send key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView found = search.findViewById(R.id.lv_search_list);
        waitFor("the search result", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("话剧《雷雨》", ((TextView) row.findViewById(R.id.tv_list_name)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.linear_no_ticket).getVisibility());
    }

    /**
     * Waits until from has started an activity of class screen, then creates, starts and resumes
     * it with that intent through setup. Intents for other classes are popped and dropped while
     * polling, so a different screen started first does not block the wait.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            // The one-element array keeps the match across polls; once set it stays set even if
            // later polls find nothing.
            return started[0] != null;
        });
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls with a 25 ms sleep after each miss, about five seconds of wall time,
        // give worker threads time to answer.
        for (int i = 0; i < 200; i++) {
            // idle runs only the tasks already due on the paused main looper; it does not move the
            // clock, so delayed posts stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // After the last poll the condition is checked once more, so a result that arrives during
        // the final sleep still passes; otherwise the assertion fails and names what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
