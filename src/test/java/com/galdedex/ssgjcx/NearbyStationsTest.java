/*
 * Checks that the station nearest the phone's position is shown on the bus home and in the station
 * map's list, and what that list's row does. Each test starts the backend and grants location and
 * storage first, then drives screens through a Phone, polling with shown until the expected text
 * appears. The row is found by its station name and walked up to the list's direct child, so that
 * its navigation icon and station area can be tapped. Whether the map app's package is installed
 * decides between a toast with a download offer and an intent handed to that app.
 */
package com.galdedex.ssgjcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.galdedex.ssgjcx.activity.SsgjActivity;
import com.galdedex.ssgjcx.activity.SsgjStationDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjZddtActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInBackend;

/**
 * From AMap's network location (a Wi-Fi fix at the phone's position, by default at the
 * 市政府 stop): the bus home lists the station nearest the phone, and so does the station map's list, whose
 * row opens the station's detail and whose navigation icon hands the station to the map app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NearbyStationsTest {

    @Test
    public void nearestStationFromThePhonesPosition() throws Exception {
        // There is no @Before here, so each test starts the backend itself.
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = new Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SsgjActivity.class));
        Activity home = phone.top();
        View nearest = shown(phone, home.findViewById(R.id.rv_fjzd), "市政府");
        // The match is the nearest-station view itself, not another text that happens to read 市政府.
        assertEquals(R.id.tv_nearby_station, nearest.getId());

        Phone.click(home, "站点地图");
        phone.settle();
        // settle runs the start the click made, so top() is the station map.
        assertEquals(SsgjZddtActivity.class, phone.top().getClass());
        View listed = shown(phone, phone.top().findViewById(R.id.rv_sheet_station), "市政府");
        // The distance sits in the same parent as the matched name and reads 1m at the default
        // position.
        assertEquals("1m", ((TextView) ((View) listed.getParent()).findViewById(R.id.tv_distance)).getText().toString());

        // The row's navigation icon, with no map app on the phone, says so and offers the download
        Activity map = phone.top();
        View row = BusLineTest.withText(map.findViewById(R.id.rv_sheet_station), "市政府");
        // Climbs from the matched text to the list's direct child, the row's root, so the lookups
        // below search the whole row.
        while (row.getParent() != map.findViewById(R.id.rv_sheet_station)) {
            row = (View) row.getParent();
        }
        // No map app package is installed in this test, so the tap ends in the toast and the
        // download question.
        Phone.tap(row.findViewById(R.id.iv_navigation));
        phone.settle();
        assertEquals("尊敬的用户：您尚未安装高德地图。", ShadowToast.getTextOfLatestToast());
        assertTrue(Phone.shown(map).contains("下载高德地图？"));
        // Back dismisses the download question before the row is tapped again.
        Phone.back(map);
        phone.settle();

        // and the station row opens that station's detail
        Phone.tap(row.findViewById(R.id.rl_station));
        phone.settle();
        assertEquals(SsgjStationDetailActivity.class, phone.top().getClass());
        // The station's name reaches the detail as its actionBarTitle extra.
        assertEquals("市政府", phone.top().getIntent().getExtras().getString("actionBarTitle"));
    }

    /** With the map app installed, the navigation icon hands the station to it. */
    @Test
    public void navigationOpensTheInstalledMapApp() throws Exception {
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A package registered under the map app's name with the shadow package manager makes that
        // app appear installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Phone phone = new Phone();
        // Started straight at the station map, with the title extra the home would pass.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SsgjZddtActivity.class).putExtra("actionBarTitle", "站点地图"));
        Activity map = phone.top();
        View row = shown(phone, map.findViewById(R.id.rv_sheet_station), "市政府");
        while (row.getParent() != map.findViewById(R.id.rv_sheet_station)) {
            row = (View) row.getParent();
        }
        Phone.tap(row.findViewById(R.id.iv_navigation));
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The intent targets the map app's package with a route-planning URI whose destination
        // name is the station; the data string is the message on failure.
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("amapuri://route/plan") && navigation.getDataString().contains("dname=市政府"));
    }

    /**
     * Like waitFor in BusScreensTest, but settles the Phone on each pass and returns the first
     * view under list showing the text; after 15 seconds the test fails. The return after fail is
     * never reached, because fail throws.
     */
    private static View shown(Phone phone, View list, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            phone.settle();
            View found = BusLineTest.withText(list, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + text);
        return null;
    }
}
