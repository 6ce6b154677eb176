/*
 * Grants location on the permission screen that the list starts, waits until the list holds a
 * position, then switches the sort to distance and expects the nearest show on top. The paused
 * looper is moved forward with idleFor in steps so that location updates driven by time can fire.
 * The list's private lat field, read by reflection, is the sign that a fix has arrived.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.module.dm.activity.MainActivity;
import com.norlario.module.dm.activity.TicketActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * Once the user allows location, the phone's GPS fix is the place the distance sort sends, so
 * the show nearest to the phone (by default near the city hall) comes first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketNearbyTest {

    @Test
    public void distanceSortFromThePhonesPosition() throws Exception {
        StandInBackend.start();
        MainActivity home = TicketScreens.open("/dm/DmHomeActivity", MainActivity.class);
        TicketScreens.waitFor("the categories", () -> TicketScreens.find(home.findViewById(R.id.linear_type_1), "话剧歌剧") != null);
        TicketScreens.tap(TicketScreens.find(home.findViewById(R.id.linear_type_1), "话剧歌剧"));
        TicketActivity list = TicketScreens.next(home, TicketActivity.class);
        // The list screen asks for location when it opens, so PermissionActivity is started from
        // it and built here before the tabs are read.
        PermissionActivity ask = TicketScreens.next(list, PermissionActivity.class);
        TicketScreens.waitFor("the tabs", () -> TicketScreens.find(list.findViewById(R.id.tabLayout), "全部") != null);
        TicketScreens.tap(TicketScreens.find(list.findViewById(R.id.tabLayout), "全部"));
        // With the 全部 tab chosen the list holds five shows, so the distance sort below orders all
        // of them.
        TicketScreens.waitFor("all shows", () -> ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount() == 5);

        // the user allows location; the GPS fix comes as the phone's time passes
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass; the callback
        // below then tells the asking screen that the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The result callback is called by hand because no permission dialog is answered under
        // Robolectric.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Takes up to 100 steps of 100 ms of looper time and stops as soon as lat is set; if it
        // never is, the sort still runs and the final wait decides the outcome.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(list, "lat") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Choosing rb_new first makes the tap on rb_distance a fresh choice made after the fix
        // arrived.
        Phone.tap(list.findViewById(R.id.rb_new));
        Phone.tap(list.findViewById(R.id.rb_distance));
        TicketScreens.waitFor("the nearest show first", () -> "儿童剧《小王子》".equals(firstShow(list)));
    }

    /**
     * Returns the first row's name, or null while the list or its adapter is missing or empty, so
     * the wait keeps polling instead of throwing.
     */
    private static String firstShow(TicketActivity list) {
        ListView shows = list.findViewById(R.id.listview);
        if (shows == null || shows.getAdapter() == null || shows.getAdapter().getCount() == 0) {
            return null;
        }
        return ((TextView) shows.getAdapter().getView(0, null, shows).findViewById(R.id.tv_list_name)).getText().toString();
    }
}
