/*
 * Helpers shared by the social tests, all of which drive the paused main looper by hand. signIn
 * must run first: it starts the backend and stores a user with its token, for the screens to read.
 * open and next capture the intent a screen started and build the target with Robolectric from it.
 * waitFor is the single polling loop that every helper and test relies on for asynchronous
 * results.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/** Opens a screen of this part by its route, as the app does, for a signed-in user. */
final class SocialScreens {

    private SocialScreens() {
    }

    /**
     * The mobile is also used as the user id; the access token is the one the backend issues at
     * sign-in for that mobile.
     */
    static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /**
     * Routes from a bare host activity so the route's interceptors run as in the app, then builds
     * the screen from the captured intent. It fails if the route leads to any other class.
     */
    static <T extends Activity> T open(String path, Class<T> screen) throws InterruptedException {
        ARouter.init(RuntimeEnvironment.getApplication());
        // The plain Activity only serves as the context that receives the started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).navigation(host);
        // the interceptors run on ARouter's worker thread before the screen is started
        Intent[] started = new Intent[1];
        waitFor("the route opens a screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        // Compared by class name, since the intent's component carries only the name.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The screen `from` starts next (after its request returns), started as the app starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Each poll takes the intent off the queue, so intents for other screens are dropped, and
        // a later next for one of them would not find it.
        waitFor(screen.getSimpleName() + " starts", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Taps a view of the screen, as a user would. */
    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A disabled view fails with its resource entry name instead of being tapped without
        // effect.
        assertTrue("tappable " + screen.getResources().getResourceEntryName(id), view.isEnabled());
        Phone.tap(view);
        // Idle runs the work the tap posted on the main thread; results from other threads still
        // need waitFor.
        idle();
    }

    /** The list's row at this position as the phone shows it, the list laid out by the phone's frame. */
    static View row(RecyclerView list, int position) {
        // Advancing the looper by 100 ms lets the posted layout passes run; without it the layout
        // manager can return null for the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the phone draws the list
        // Returns null if the row at that position has not been laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a view of the dialog shown last. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Always the dialog shown last, so an older dialog that is still open can't be reached
        // here.
        Phone.tap(dialog.findViewById(id));
        idle();
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; the clock is not moved forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 25 ms apart, which is about five seconds. It idles the main looper
     * before each check so that results posted from background threads get delivered. After the
     * last try the condition is asserted once more, and the test fails with the description.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives network and router worker threads time, since the paused looper
            // moves only when idled.
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
