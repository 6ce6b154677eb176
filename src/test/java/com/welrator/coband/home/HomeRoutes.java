/*
 * Lets the home sub-screen tests navigate the way a tapped home icon does. open builds a MenuTab
 * and sends it through ARouterUtils.navigation. build then turns the started intent into a live
 * activity. tap and routeOf help the tests click inside lists and resolve a route's destination
 * class.
 */
package com.welrator.coband.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.TabScreen;

import org.robolectric.Robolectric;
import com.welrator.coband.host.Phone;

/**
 * For the home sub-screen tests: opens a screen as a tapped home icon does (a MenuTab from the
 * server, ARouterUtils.navigation) and builds the activity the route started.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    /** Navigates like a tapped home icon and builds the activity the route started. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from, String route, String appName, String groupInfoId) throws Exception {
        // The MenuTab carries the route, app name and group id, as a tab from the server would.
        MenuTab tab = new MenuTab();
        tab.setAndroidGoPage(route);
        tab.setAppName(appName);
        tab.setGroupInfoId(groupInfoId);
        // ARouterUtils drops a navigation that follows the previous one within 500 ms (a double tap)
        Thread.sleep(600);
        // The navigation only records an intent. build waits for it and creates the activity.
        ARouterUtils.navigation(tab, from);
        return build(from, route);
    }

    @SuppressWarnings("unchecked")
    static Activity build(Activity from, String what) throws Exception {
        // A one-element array lets the lambda hand the intent out. getNextStartedActivity removes
        // what it returns, so each started intent is built only once.
        Intent[] started = new Intent[1];
        TabScreen.waitFor(what, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The class named by the intent's component is loaded by name. setup() then runs the
        // activity's start-up lifecycle with that intent.
        Class<Activity> type = (Class<Activity>) Class.forName(started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void tap(RecyclerView list, int position, int childId) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // test scrolls and idles first. A childId of 0 taps the whole row.
        list.scrollToPosition(position);
        TabScreen.idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        Phone.tap(childId == 0 ? row : row.findViewById(childId));
        TabScreen.idle();
    }

    static String routeOf(String path) {
        Postcard route = ARouter.getInstance().build(path);
        // completion fills in the postcard's destination from ARouter's route table, and the
        // method returns that destination's class name.
        LogisticsCenter.completion(route);
        return route.getDestination().getName();
    }
}
