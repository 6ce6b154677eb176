/*
 * Drives the marketing pop-up that ActiveDialogUtil.queryActiveDialog asks StandInBackend for,
 * keyed by page type. The first test opens the life tab, waits for the ActiveDialog, taps its
 * image and checks that the started screen is the one ARouter resolves for the menu path. The
 * second test queries page types in rounds. query() either waits for a new pop-up through shown(),
 * or waits until the backend has counted the request and checks that no dialog appeared. close()
 * dismisses each pop-up before the next query, and the "actdialog" records are rewritten to
 * simulate three days passing.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.R;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;
import com.welrator.coband.views.ActiveDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.StandInBackend;

/**
 * The marketing pop-up a page asks the backend for (pops.json: life page every time, home
 * page once, mine page every 3 days, coupon page every time); a tap on its image opens the menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActiveDialogTest {

    /**
     * The request path whose count StandInBackend keeps. query() uses it to tell that a pop-up
     * request has been answered when no dialog is expected.
     */
    private static final String POP = "/enc/manageApp/mobileAPI/app/config/pop";

    @Test
    public void lifeTabShowsItsPopUpAndTapOpensTheMenu() throws Exception {
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(com.welrator.coband.R.id.rb_life));
        // Zero dialogs before, so the first ActiveDialog that shows satisfies the wait.
        Dialog pop = shown(0);
        assertSame(main, pop.getOwnerActivity());

        Phone.tap(pop.findViewById(R.id.iv_img));
        Intent[] started = new Intent[1];
        TabScreen.waitFor("menu page", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        Postcard route = ARouter.getInstance().build("/dm/DmHomeActivity");
        LogisticsCenter.completion(route);
        // The expected class comes from ARouter's own route table for the menu path, so the test
        // follows whatever screen that route is registered to.
        assertEquals(route.getDestination().getName(), started[0].getComponent().getClassName());
        TabScreen.idle();
        assertFalse(pop.isShowing());
    }

    @Test
    public void onceAndEveryNDaysRules() throws Exception {
        MainActivity main = TabScreen.open(null);
        // Page types as the trailing comments give them: 0 once, 3 every three days, 2 every time.
        // On the first round all three show.
        close(query(main, 0, true));   // once
        close(query(main, 3, true));   // every 3 days
        close(query(main, 2, true));   // every time
        // Second round on the same day: the once and the periodic pop-ups stay hidden, and the
        // every-time one shows again.
        query(main, 0, false);
        query(main, 3, false);
        close(query(main, 2, true));

        // three days later: the periodic pop-up is due again, the once pop-up still is not
        String threeDaysAgo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)));
        // Rewrites every record in the "actdialog" file to a time three days back, in
        // yyyyMMddHHmmss form, so the next queries treat the earlier showings as three days old.
        for (Map.Entry<String, ?> record : SaveUtils.getAll("actdialog").entrySet()) {
            SaveUtils.save("actdialog", record.getKey(), threeDaysAgo);
        }
        // The once pop-up stays hidden even after the records have been aged, while the three-day
        // one is due again.
        query(main, 0, false);
        close(query(main, 3, true));
    }

    /** Queries the page's pop-up as the pages do; returns it, or checks none came once answered. */
    private static Dialog query(MainActivity main, int pageType, boolean expected) throws Exception {
        // Both counts are taken before the call, so a later rise belongs to this query alone.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int asked = StandInBackend.requestCount(POP);
        ActiveDialogUtil.queryActiveDialog(main, pageType);
        if (expected) {
            return shown(dialogs);
        }
        // With no dialog expected, the method first waits for the request count to rise. It then
        // gives the answer 25 rounds of 20 ms, about half a second, to reach the main thread, and
        // finally checks that the dialog count is unchanged. It returns null, so its result must
        // not be passed to close().
        TabScreen.waitFor("pop answer", () -> StandInBackend.requestCount(POP) > asked);
        for (int i = 0; i < 25; i++) {   // the answer's way back to the main thread
            Thread.sleep(20);
            TabScreen.idle();
        }
        assertEquals("pop-up for page " + pageType, dialogs, ShadowDialog.getShownDialogs().size());
        return null;
    }

    private static Dialog shown(int before) throws Exception {
        // The latest dialog must be an ActiveDialog that is still showing, so another dialog
        // opening in the meantime does not satisfy the wait.
        TabScreen.waitFor("pop-up", () -> ShadowDialog.getShownDialogs().size() > before
                && ShadowDialog.getLatestDialog() instanceof ActiveDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void close(Dialog pop) {
        // Closing through iv_close and then idling means the next query starts with no pop-up on
        // screen.
        Phone.tap(pop.findViewById(R.id.iv_close));
        TabScreen.idle();
    }
}
