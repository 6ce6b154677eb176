/*
 * Opens MainActivity, takes the home page's banner and waits until its ViewPager holds two pages.
 * It taps the first page, advances the main looper six seconds so the second page comes up, and
 * taps that one too. CoreApi.adEvents then shows one stored event for the first banner's activity
 * and material pair and none for the second's.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.Home2Fragment;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import server.core.CoreApi;

/**
 * A tap on a home banner that is an ad placement reports the ad event, which the backend
 * stores per activity and material (banner.json: the first secondary banner is an ad, the second
 * is not).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventReportTest {

    @Test
    public void adBannerTapReachesTheBackend() throws Exception {
        MainActivity main = TabScreen.open(null);
        Home2Fragment home = TabScreen.page(main, 0);
        ViewGroup banner = home.getView().findViewById(com.welrator.coband.R.id.banner_app);
        // The ViewPager is the banner's first child; its children are the page views that get
        // tapped.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        TabScreen.waitFor("home banners", () -> pages.getChildCount() == 2);

        Phone.tap(pages.getChildAt(0));
        // Six seconds of main-looper time lets the banner turn automatically, so the page at child
        // index 1 is on screen for the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the banner turns to its second page
        Phone.tap(pages.getChildAt(1));   // not an ad: nothing is reported
        // The event travels through the network asynchronously, so the test polls until the count
        // reaches 1. A zero count for the second pair then shows that the second tap reported
        // nothing.
        TabScreen.waitFor("ad event stored", () -> CoreApi.adEvents("ad-home-02", "mat-home-02") == 1);
        assertEquals(0, CoreApi.adEvents("ad-home-03", "mat-home-03"));
    }
}
