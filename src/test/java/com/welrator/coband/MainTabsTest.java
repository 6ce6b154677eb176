/*
 * Starts the app from its launch intent at SplashActivity, runs the main clock until the splash
 * starts the next screen, builds MainActivity from that intent and checks that the five-page pager
 * follows each tab button. The tab order is home 0, life 1, card bag 2, rights 3, my 4, and the
 * life tab's pop-up is closed before the next tap. It ends by checking the adapter's fragment type
 * at each position.
 */
package com.welrator.coband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.welrator.coband.cardbag.CardbagFragment;
import com.welrator.coband.cardbag.RightsFragment;
import com.welrator.coband.home.Home2Fragment;
import com.welrator.coband.life.LifeFragment;
import com.welrator.coband.my.MyFragment;
import com.welrator.coband.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import com.welrator.coband.host.Phone;

/**
 * After the splash, the main screen shows the five tabs; the tab buttons and the centre
 * card-bag button switch the pager.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabsTest {

    @Test
    public void tabsSwitchThePager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.StandInBackend.start();
        // Set before the splash is built, so the splash reads it.
        SPUtils.getInstance().put("isfirst", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        // Up to 200 passes, each advancing the main clock by 100 ms (20 seconds of main-clock
        // time), with 50 ms real sleeps between them for other threads.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the launch ad counts down on the main clock
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted during setup before the pager is read.
        ShadowLooper.idleMainLooper();

        assertEquals(5, main.mViewPager.getAdapter().getCount());
        assertEquals(0, main.mViewPager.getCurrentItem());

        Phone.tap(main.findViewById(R.id.rb_life));
        assertEquals(1, main.mViewPager.getCurrentItem());
        // Up to 100 passes of 100 ms (10 seconds of main-clock time) for the pop-up's close view
        // to appear.
        for (int i = 0; i < 100 && !Phone.shown(main).contains("iv_close"); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Phone.click(main, "iv_close"); // the life page's pop-up, closed as a user does
        // The centre card-bag button selects page 2.
        Phone.tap(main.mLltCardyards);
        assertEquals(2, main.mViewPager.getCurrentItem());
        Phone.tap(main.findViewById(R.id.rb_rights));
        assertEquals(3, main.mViewPager.getCurrentItem());
        Phone.tap(main.rbMy);
        assertEquals(4, main.mViewPager.getCurrentItem());
        Phone.tap(main.findViewById(R.id.rb_home));
        assertEquals(0, main.mViewPager.getCurrentItem());

        // each page holds its tab's fragment
        Class<?>[] pages = {Home2Fragment.class, LifeFragment.class, CardbagFragment.class,
                RightsFragment.class, MyFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // instantiateItem returns the adapter's object for that position, which must be the
            // expected fragment class.
            Object page = main.mViewPager.getAdapter().instantiateItem(main.mViewPager, i);
            assertTrue(pages[i].isInstance(page));
        }
    }
}
