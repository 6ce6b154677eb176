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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdedex.ssgjcx.activity.SsgjRouteDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjSearchActivity;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * G7-17 / G7-18: a signed-in user searches a bus line by name, opens it from the result, sees the
 * line's first and last stations, times and fare, swipes its station strip and adds it to the
 * favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BusLineTest {

    @Before
    public void signIn() {
        StandInBackend.start();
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
        idle();

        AppCompatEditText input = search.findViewById(R.id.et_search);
        input.setText("1路");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        LinearLayoutCompat routes = search.findViewById(R.id.ll_route);
        waitFor("search result", () -> routes.getChildCount() == 3);

        assertEquals(View.VISIBLE, search.findViewById(R.id.card_route).getVisibility());
        TextView first = routes.getChildAt(0).findViewById(R.id.tv_description);
        TextView second = routes.getChildAt(1).findViewById(R.id.tv_description);
        TextView third = routes.getChildAt(2).findViewById(R.id.tv_description);
        assertEquals("1路", first.getText().toString());
        assertEquals("11路", second.getText().toString());
        assertEquals("隧道1路", third.getText().toString());
        // no station is named like the keyword
        assertEquals(View.GONE, search.findViewById(R.id.card_station).getVisibility());

        routes.getChildAt(0).findViewById(R.id.ll_item).performClick();
        idle();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SsgjRouteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("lid"));
        assertEquals("1路", next.getStringExtra("actionBarTitle"));
    }

    @Test
    public void lineDetailShowsTheLineAndCollectsIt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "11路");
        extras.putString("lid", "1002");
        extras.putString("sname", "中山路");
        extras.putString("sid", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/bus/SsgjRouteDetailActivity").with(extras).navigation(host);
        // the route's interceptors run on ARouter's own threads before the screen starts
        Intent[] startedRef = new Intent[1];
        waitFor("the route opens a screen", () -> (startedRef[0] = shadowOf(host).getNextStartedActivity()) != null);
        Intent started = startedRef[0];
        assertEquals(SsgjRouteDetailActivity.class.getName(), started.getComponent().getClassName());

        SsgjRouteDetailActivity detail = Robolectric.buildActivity(SsgjRouteDetailActivity.class, started).setup().get();
        TextView start = detail.findViewById(R.id.tv_station_start);
        waitFor("line detail", () -> "北站".equals(start.getText().toString()));
        assertEquals("火车站", ((TextView) detail.findViewById(R.id.tv_station_end)).getText().toString());
        assertEquals("首 05:30", ((TextView) detail.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_fare)).getText().toString());
        TextView collect = detail.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());

        // the station strip, shown with the buses, swipes sideways
        waitFor("the buses", () -> detail.findViewById(R.id.ll_collect).isEnabled());
        RecyclerView strip = detail.findViewById(R.id.rv_route);
        Phone.scroll(detail, "rv_route", "right");
        assertTrue(strip.computeHorizontalScrollOffset() > 0);
        Phone.scroll(detail, "rv_route", "left");
        assertEquals(0, strip.computeHorizontalScrollOffset());

        detail.findViewById(R.id.ll_collect).performClick();
        waitFor("collected", () -> "已收藏".equals(collect.getText().toString()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
