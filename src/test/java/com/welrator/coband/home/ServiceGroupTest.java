/*
 * Opens the service group screen for a known group and for an unknown one, then the education
 * payment page, each with the group id its entry names. The known group is checked for its rows,
 * title and hidden empty view, and for a row tap that starts the route's activity. The unknown
 * group is checked for its empty view and the reload tap. The payment page is checked for its
 * rows, the scene id, the news read count, and the call path through the reason dialog and the
 * permission dialog, which ends in an ACTION_CALL intent.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.constant.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * A service group and the education payment page show the group the menu entry names;
 * an unknown group shows the empty view; the education news show their read count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceGroupTest {

    @Test
    public void serviceGroupAndEducationPayShowTheGroup() throws Exception {
        MainActivity main = TabScreen.open(null);

        Activity group = HomeRoutes.open(main, "/gxgroup/GxGroupActivity", "生活服务", "life");
        RecyclerView groupList = HomeRoutes.list(group, R.id.recyclerView);
        TabScreen.waitFor("group", () -> groupList.getAdapter().getItemCount() == 3);
        assertEquals("生活服务", ((TextView) group.findViewById(R.id.toolbar_title)).getText().toString());
        // GONE here shows that the group's answer had rows; the unknown group below shows the same
        // view VISIBLE.
        assertEquals(View.GONE, group.findViewById(R.id.rlt_empty).getVisibility());
        Thread.sleep(600); // past ARouterUtils' double-tap guard
        HomeRoutes.tap(groupList, 0, 0);
        // The array outlives this wait: the call intent at the end is captured into it too.
        Intent[] started = new Intent[1];
        TabScreen.waitFor("group entry", () -> (started[0] = shadowOf(group).getNextStartedActivity()) != null);
        assertEquals(HomeRoutes.routeOf("/app/GxtActivity"), started[0].getComponent().getClassName());

        Activity unknown = HomeRoutes.open(main, "/gxgroup/GxGroupActivity", "空", "none");
        TabScreen.waitFor("empty group", () -> unknown.findViewById(R.id.rlt_empty).getVisibility() == View.VISIBLE);
        Phone.tap(unknown.findViewById(R.id.rlt_empty)); // 点击重新加载: asks again, still none
        TabScreen.waitFor("empty group again", () -> unknown.findViewById(R.id.rlt_empty).getVisibility() == View.VISIBLE);

        Activity pay = HomeRoutes.open(main, "/gxgroup/EducationPayHomeActivity", "教育缴费", "edu");
        RecyclerView payList = HomeRoutes.list(pay, R.id.rc_education);
        // the module row and the news row, then the footer with the phone number
        TabScreen.waitFor("education pay", () -> payList.getAdapter().getItemCount() == 3);
        // The adapter counts the footer but getData holds only the two data rows, hence 3 against
        // 2.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) payList.getAdapter()).getData().size());
        // Constant.sceneId is a static shared by all screens; the check reads whatever it holds
        // once the page has loaded.
        assertEquals("1101", Constant.sceneId);
        // the news item shows its read count
        assertEquals("浏览量：36", text(payList, 1, R.id.tv_des));

        // the footer's number, without the call permission: the reason first, then the system's dialog
        Phone.click(pay, "0000-0000000");
        // Idling between the clicks lets the reason dialog show before its button is looked for,
        // and then lets the system's dialog be asked for before it is answered with allow.
        TabScreen.idle();
        Phone.click(pay, "同意");
        TabScreen.idle();
        Phone.answerPermissions(pay, true);
        // The page starts the call only after the grant, so the wait polls for that intent.
        TabScreen.waitFor("call", () -> (started[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, started[0].getAction());
        assertEquals("tel:0000-0000000", started[0].getDataString());
    }

    /** The text of the view with this id in the first item of the module row at this position. */
    static String text(RecyclerView modules, int position, int id) {
        // Each module row holds its own inner RecyclerView with id recyclerView, and the first
        // laid-out child of that inner list is read. The row at that position has to be laid out,
        // or findViewHolderForAdapterPosition gives null and this throws NullPointerException.
        RecyclerView tiles = modules.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
        return ((TextView) tiles.getChildAt(0).findViewById(id)).getText().toString();
    }
}
