/*
 * Shared helpers for the ticket tests. signIn stores a user whose token the backend issues, open
 * routes through ARouter from a blank host, and buy chains open, taps and waits to reach the
 * screen after the buy sheet. Everything that arrives later is awaited with waitFor, which idles
 * the paused main looper and sleeps between polls. next and started pop intents from both the
 * source activity and the application until one names the wanted class. Signed-in tests call
 * signIn before open or buy, so the user is stored before any screen starts.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.module.dm.activity.DetailActivity;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/** Opens the ticket screens as the app does, for a signed-in user, and picks in the buy sheet. */
final class TicketScreens {

    private TicketScreens() {
    }

    /**
     * The backend is started first so signIn can issue the token. The mobile also serves as the
     * user id, so every distinct number is a distinct user.
     */
    static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setNickName("张三");
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /** A route as the home, menus and links open it, with string extras. */
    static <T extends Activity> T open(String route, Class<T> screen, String... extras) throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        // ARouter starts once a JVM: a later test of the class has its own application
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // A blank activity is set up as the caller so the routed start is queued on its shadow,
        // where next finds it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        // Extras come as name and value pairs; the loop needs i + 1 inside the array, so an
        // unpaired trailing name is ignored. For example "projectId", "P1001" gives one withString
        // call.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation(host);
        return next(host, screen);
    }

    /** The show's detail, its buy sheet opened, the session and tier tapped, then its buy button. */
    static <T extends Activity> T buy(String projectId, String session, String tier, Class<T> screen)
            throws Exception {
        // The detail gets its project id as a string extra, in the same way the route passes it.
        DetailActivity detail = open("/dm/DetailActivity", DetailActivity.class, "projectId", projectId);
        waitFor("the detail", () -> detail.findViewById(R.id.btn_detail_bug).isEnabled());
        Phone.tap(detail.findViewById(R.id.btn_detail_bug));
        waitFor("the sessions", () -> detail.findViewById(R.id.id_flowlayout) != null);
        // The session is picked first and the tier second, both by exact text, so a label such as
        // "内场 980.00元" must match character for character.
        tap(find(detail.findViewById(R.id.id_flowlayout), session));
        tap(find(detail.findViewById(R.id.id_flowlayout_ticket), tier));
        // One more idle after the two taps, so any work they posted in turn has run before the buy
        // tap.
        idle();
        Phone.tap(detail.findViewById(R.id.btn_detail_popup_buy));
        return next(detail, screen);
    }

    /** The screen `from` (or the app) starts next, started as the app does. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // setup creates, starts and resumes the screen with the intent the app actually sent, so
        // its extras reach it.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The intent that starts that screen next. */
    static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // Both the source's and the application's shadows are polled, because a start made through
        // the application context is queued on the application. Each poll pops one intent from
        // each queue; intents for other classes are dropped, and intents with no component are
        // skipped.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " starts", () -> {
            for (Intent intent : new Intent[]{shadowOf(from).getNextStartedActivity(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()}) {
                if (intent != null && intent.getComponent() != null
                        && screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** A touch on the view, taken by its nearest clickable parent as on a screen. */
    static void tap(View view) {
        Phone.tap(view);
        idle();
    }

    /** A finger drawn up across the middle of that view, as a user pulls a list to load more. */
    static void pullUp(View view) {
        // All events share the down time at. Each move is 16 ms later and 30 px higher than the
        // last, so after ten moves the finger is 300 px above the start, and the up lands there at
        // 176 ms.
        long at = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 16, MotionEvent.ACTION_MOVE, x, y - step * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 176, MotionEvent.ACTION_UP, x, y - 300, 0));
        idle();
    }

    /**
     * Depth-first search that returns the first TextView, Buttons included, whose characters equal
     * text; a parent is checked before its children, in child order. contentEquals ignores spans.
     * Returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view is cast to TextView, so an id that is not a TextView throws ClassCastException, and
     * an id missing from the screen throws NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task already due on the paused main looper; posts delayed into the future
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls condition up to 200 times, idling before each check and sleeping 25 ms after a miss,
     * about five seconds for background threads. A final check after the loop turns a timeout into
     * a failed assertion that names what was awaited.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
