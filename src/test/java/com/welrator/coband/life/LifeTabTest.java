/*
 * Robolectric tests of the life tab against StandInBackend, with the main looper paused, so each
 * step advances only when TabScreen idles or waits. Both tests open the main screen, tap the life
 * tab and take its fragment from TabScreen.page. The first checks the lists and views the data
 * fills; the second taps the second recommended service and checks that the activity started is
 * the one ARouter resolves for the medical route.
 */
package com.welrator.coband.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;
import com.welrator.coband.views.ActiveDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.StandInBackend;

/**
 * The life tab shows the backend's categories (and the first category's links), the
 * recommended services and the theme links.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifeTabTest {

    @Test
    public void lifeShowsBackendModules() throws Exception {
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(R.id.rb_life));
        LifeFragment life = TabScreen.page(main, 1);

        // The grids fill only after the backend answers, so the test waits for both to hold two
        // items before the asserts below.
        TabScreen.waitFor("life data", () -> life.mRecyclerViewGrid.getAdapter().getItemCount() == 2
                && life.mRecyclerViewTheme.getAdapter() != null
                && life.mRecyclerViewTheme.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, life.mLifeGridCard.getVisibility());
        // One link item under the first category.
        assertEquals(1, life.mRecyclerViewGridItem.getAdapter().getItemCount());
        assertEquals(2, life.mRecyclerViewService.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, life.mBanner.getVisibility());
        assertEquals(View.GONE, life.emptyDataLayout.getVisibility());
    }

    @Test
    public void eachRecommendedServiceOpensItsOwnApp() throws Exception {
        MainActivity main = TabScreen.open(null);
        // ARouter starts once a JVM: a later test of the class has its own application
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // Counted before the tab opens, so the wait below needs a new pop-up config request from
        // this visit.
        int asked = StandInBackend.requestCount("/enc/manageApp/mobileAPI/app/config/pop");
        Phone.tap(main.findViewById(R.id.rb_life));
        LifeFragment life = TabScreen.page(main, 1);
        TabScreen.waitFor("services", () -> life.mRecyclerViewService.getChildCount() == 2
                && StandInBackend.requestCount("/enc/manageApp/mobileAPI/app/config/pop") > asked);
        // 25 passes of 20 ms give the pop-up about 500 ms of real time, with the looper idled on
        // each pass.
        for (int i = 0; i < 25; i++) {   // the pop-up's way back to the main thread
            Thread.sleep(20);
            TabScreen.idle();
        }
        Dialog pop = ShadowDialog.getLatestDialog();
        // Closed only when an ActiveDialog is still showing; otherwise the steps go on unchanged.
        if (pop instanceof ActiveDialog && pop.isShowing()) {
            Phone.tap(pop.findViewById(R.id.iv_close));
        }

        // the second row is 医疗's (the first 社保's)
        Phone.scroll(main, "life_scrollView", "down");
        Thread.sleep(600); // ARouterUtils drops a navigation within 500 ms of the previous one
        Phone.tap(life.mRecyclerViewService.getChildAt(1).findViewById(R.id.life_service_image1));
        // An array, so the lambda can store the intent it found.
        Intent[] started = new Intent[1];
        TabScreen.waitFor("医疗", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Postcard medical = ARouter.getInstance().build("/app/MedicalActivity");
        // completion fills the postcard's destination class from ARouter's routes, so the
        // assertion compares with the route's own class rather than a class name written here.
        LogisticsCenter.completion(medical);
        assertEquals(medical.getDestination().getName(), started[0].getComponent().getClassName());
    }
}
