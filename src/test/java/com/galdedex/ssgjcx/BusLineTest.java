/*
 * End-to-end tests of the bus line screens against StandInBackend, with a signed-in user. Each
 * test builds a screen from the intent its caller would send and types or taps as a user does.
 * Replies arrive on other threads while the main looper is paused, so the tests poll with waitFor.
 * The helpers tap, withText and frame are package-level. withText lays out and advances one frame
 * before it searches, so it finds text only on views that are visible.
 */
package com.galdedex.ssgjcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.galdedex.ssgjcx.activity.SsgjDestinationActivity;
import com.galdedex.ssgjcx.activity.SsgjRouteActivity;
import com.galdedex.ssgjcx.activity.SsgjRouteDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjSearchActivity;
import com.galdedex.ssgjcx.activity.SsgjStationActivity;
import com.galdedex.ssgjcx.activity.SsgjStationDetailActivity;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * A signed-in user searches a bus line by name, opens it from the result (更多 lists
 * every line found, and the places another search finds), sees the line's first and last stations,
 * times and fare, sees its whole station strip and picks a station on it, turns to the other direction
 * and adds it to the favourites. 更多's lines and stations open on a tap; a search finding nothing
 * says so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the phone measures it
public class BusLineTest {

    /**
     * Runs before each test. It starts the backend, replaces any saved user with a new one, and
     * stores a token the backend issued for that mobile number, so the screens' requests carry a
     * signed-in session.
     */
    @Before
    public void signIn() {
        StandInBackend.start();
        // Clearing first keeps a user saved by an earlier test from being used.
        UserDBHelper.getInstance().clearUserInfo();
        UserInfo user = new UserInfo();
        user.setMobile("13800000071");
        user.setUserId("13800000071");
        user.setAccessToken(StandInBackend.signIn("13800000071"));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void searchFindsTheLineAndOpensIt() throws Exception {
        // as the bus home screen opens the search: the current position as extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsgjSearchActivity.class);
        intent.putExtra("lat", "36.0662");
        intent.putExtra("lon", "120.3126");
        SsgjSearchActivity search = Robolectric.buildActivity(SsgjSearchActivity.class, intent).setup().get();
        // Runs the search screen's start-up work before the input is used.
        idle();

        AppCompatEditText input = search.findViewById(R.id.et_search);
        input.setText("1路");
        // Fires the keyboard's search action, as a user pressing search does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        LinearLayoutCompat routes = search.findViewById(R.id.ll_route);
        // Waits for exactly three line rows, because the search reply arrives off the main thread.
        waitFor("search result", () -> routes.getChildCount() == 3);

        assertEquals(View.VISIBLE, search.findViewById(R.id.card_route).getVisibility());
        // The rows are checked by position, so a change in their order fails the test.
        TextView first = routes.getChildAt(0).findViewById(R.id.tv_description);
        TextView second = routes.getChildAt(1).findViewById(R.id.tv_description);
        TextView third = routes.getChildAt(2).findViewById(R.id.tv_description);
        assertEquals("1路", first.getText().toString());
        assertEquals("11路", second.getText().toString());
        assertEquals("隧道1路", third.getText().toString());
        // no station is named like the keyword
        assertEquals(View.GONE, search.findViewById(R.id.card_station).getVisibility());

        Phone.click(search, "更多"); // both directions of the three lines
        Intent more = shadowOf(search).getNextStartedActivity();
        assertEquals(SsgjRouteActivity.class.getName(), more.getComponent().getClassName());
        // The line list is passed as a JSON string extra, and its 6 entries are three lines with
        // two directions each.
        assertEquals(6, JsonParser.parseString(more.getStringExtra("routes")).getAsJsonArray().size());
        SsgjRouteActivity lines = Robolectric.buildActivity(SsgjRouteActivity.class, more).setup().get();
        Phone.click(lines, "隧道1路");
        Intent tunnel = shadowOf(lines).getNextStartedActivity();
        assertEquals(SsgjRouteDetailActivity.class.getName(), tunnel.getComponent().getClassName());
        // The tunnel line opens the detail screen with lid 1003, the third of the three lines
        // found.
        assertEquals("1003", tunnel.getStringExtra("lid"));

        tap(first);
        idle();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SsgjRouteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("lid"));
        assertEquals("1路", next.getStringExtra("actionBarTitle"));

        // A second search on the same screen. This keyword finds stations, so the station card's
        // more link must come into view.
        input.setText("中山");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("stations found", () -> search.findViewById(R.id.tv_more_station).isShown());
        Phone.click(search, "tv_more_station");
        // The station list is built from the intent the more link started.
        SsgjStationActivity stations = Robolectric.buildActivity(SsgjStationActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        Phone.click(stations, "中山小学");
        Intent school = shadowOf(stations).getNextStartedActivity();
        assertEquals(SsgjStationDetailActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("S4002", school.getStringExtra("scode"));
        // The places link is tapped through tap(), which fails if no view from it upward takes
        // clicks.
        tap(search.findViewById(R.id.tv_more_destination));
        Intent places = shadowOf(search).getNextStartedActivity();
        assertEquals(SsgjDestinationActivity.class.getName(), places.getComponent().getClassName());
        assertTrue(places.getStringExtra("destinations").contains("中山公园"));

        input.setText("无此线路"); // nothing found: no empty card, the hint says so
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the hint text inside ll_hint; withText returns null while that view is hidden.
        waitFor("the hint", () -> withText(search.findViewById(R.id.ll_hint), "未找到相关线路和站点") != null);
        assertEquals(View.GONE, search.findViewById(R.id.card_route).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.card_destination).getVisibility());
    }

    /** The places a search finds are listed on their own card. */
    @Test
    public void searchListsThePlacesFound() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsgjSearchActivity.class);
        intent.putExtra("lat", "36.0662");
        intent.putExtra("lon", "120.3126");
        SsgjSearchActivity search = Robolectric.buildActivity(SsgjSearchActivity.class, intent).setup().get();
        AppCompatEditText input = search.findViewById(R.id.et_search);
        input.setText("中山公园");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("places found", () -> withText(search.getWindow().getDecorView(), "中山公园东门") != null);
        // The wait looks for one place's name anywhere on the screen, and the count then checks
        // that both places sit in the destination card.
        assertEquals(2, ((LinearLayoutCompat) search.findViewById(R.id.ll_destination)).getChildCount());
    }

    @Test
    public void lineDetailShowsTheLineAndCollectsIt() throws Exception {
        // These are the extras a caller of the ARouter path passes: title, line id, station name
        // and an empty station id.
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "11路");
        extras.putString("lid", "1002");
        extras.putString("sname", "中山路");
        extras.putString("sid", "");
        // A plain activity hosts the navigation, so the started intent can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/bus/SsgjRouteDetailActivity").with(extras).navigation(host);
        // the route's interceptors run on ARouter's own threads before the screen starts
        Intent[] startedRef = new Intent[1];
        // The lambda stores the intent in a one-element array, because a lambda can only assign
        // into an effectively final holder.
        waitFor("the route opens a screen", () -> (startedRef[0] = shadowOf(host).getNextStartedActivity()) != null);
        Intent started = startedRef[0];
        assertEquals(SsgjRouteDetailActivity.class.getName(), started.getComponent().getClassName());

        SsgjRouteDetailActivity detail = Robolectric.buildActivity(SsgjRouteDetailActivity.class, started).setup().get();
        TextView start = detail.findViewById(R.id.tv_station_start);
        // The detail arrives off the main thread; the first station's name appearing shows it has
        // been displayed.
        waitFor("line detail", () -> "北站".equals(start.getText().toString()));
        assertEquals("火车站", ((TextView) detail.findViewById(R.id.tv_station_end)).getText().toString());
        assertEquals("首 05:30", ((TextView) detail.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("2.00元", ((TextView) detail.findViewById(R.id.tv_fare)).getText().toString());
        RecyclerView strip = detail.findViewById(R.id.rv_route);
        View[] stop = new View[1];
        // The same array keeps the stop view found during the wait, for the tap below.
        waitFor("the line's stations", () -> (stop[0] = withText(strip, "体育中心")) != null);
        // The popup shows on this visit, so its close button is found and tapped first; tap fails
        // if nothing takes that click.
        View close = withText(detail.getWindow().getDecorView(), "关闭"); // the line page's one-time 下车提醒 popup
        tap(close);
        tap(stop[0]);
        TextView station = detail.findViewById(R.id.tv_station);
        // Picking a stop puts its name into tv_station.
        waitFor("the station picked", () -> "体育中心".equals(station.getText().toString()));

        tap(detail.findViewById(R.id.tv_route_change)); // 换向
        // After the direction change the ends swap: 火车站 becomes the first station and 北站 the last.
        waitFor("the other direction", () -> "火车站".equals(start.getText().toString()));
        assertEquals("北站", ((TextView) detail.findViewById(R.id.tv_station_end)).getText().toString());
        TextView collect = detail.findViewById(R.id.tv_collect);
        // The other direction is not yet collected.
        assertEquals("收藏", collect.getText().toString());

        // the station strip, shown with the buses, holds the whole line on the phone's screen
        waitFor("the buses", () -> detail.findViewById(R.id.ll_collect).isEnabled());
        // Every stop has a laid-out child, so none is recycled off the screen, and the scroll
        // range fits within the width, so nothing scrolls.
        assertEquals(strip.getAdapter().getItemCount(), strip.getChildCount());
        assertTrue(strip.computeHorizontalScrollRange() <= strip.getWidth());

        // Tapping 收藏 sends the collect request, and the label turns to 已收藏 once the reply is
        // shown.
        Phone.click(detail, "收藏");
        waitFor("collected", () -> "已收藏".equals(collect.getText().toString()));
    }

    /** A touch on the view: the first view from it up that takes clicks gets it. */
    static void tap(View view) {
        // Phone.tap returns false when no view from this one upward takes clicks, and that fails
        // the test with this message.
        assertTrue("nothing takes the tap", Phone.tap(view));
    }

    /** The view showing this text (a visible one), once the screen has drawn its next frame. */
    static View withText(View view, String text) {
        // Returns null when no visible view holds exactly this text.
        frame(view);
        return find(view, text);
    }

    /** The screen draws its next frame, laid out as the phone lays it out. */
    static void frame(View view) {
        // Requesting layout and then idling for one frame delay lets the Choreographer run layout
        // and drawing, measured as the NATIVE graphics mode measures them.
        view.requestLayout();
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
    }

    private static View find(View view, String text) {
        // A hidden or gone view ends the search at that point, so text beneath it is never found
        // even if its own children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text character by character, so a partial match does
        // not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search goes depth-first in child order and the first match wins, so when the same
        // text appears twice the earlier child is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs only the work already due on the paused main looper; delayed work waits for later
        // rounds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s with 20 ms pauses, and each round idles the main looper before
        // checking, so posted replies get shown.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // The failure names what was awaited, as in "timed out waiting for line detail".
        fail("timed out waiting for " + what);
    }
}
