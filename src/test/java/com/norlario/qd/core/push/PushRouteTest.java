/*
 * Starts StandInBackend and sets up PushRouteActivity with the main looper paused. It then polls
 * through TabScreen.waitFor until the route screen has started an activity, checks that this
 * activity is MainActivity, and polls again until the route screen is finishing. Both steps poll
 * rather than assert right after setup because the notification reaches the screen off the main
 * thread.
 */
package com.norlario.qd.core.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;

/**
 * A tapped push notification opens the push route screen; once the push SDK has handed it
 * the notification (off the main thread), it opens the main screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushRouteTest {

    @Test
    public void notificationOpensTheMainScreen() throws Exception {
        StandInBackend.start();
        PushRouteActivity route = Robolectric.buildActivity(PushRouteActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the one-element array keeps
        // what the lambda pulled for the assertion that follows.
        TabScreen.waitFor("main screen", () -> (started[0] = shadowOf(route).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        TabScreen.waitFor("route screen closed", route::isFinishing);
    }
}
