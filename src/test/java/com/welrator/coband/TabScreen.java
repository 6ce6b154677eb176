package com.welrator.coband;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * For the tab tests: the main screen as the program opens it after the splash (privacy already
 * agreed), on the stand-in backend, with a guest or a signed-in user.
 */
public final class TabScreen {

    private TabScreen() {
    }

    public static MainActivity open(String signedInMobile) {
        StandInBackend.start();
        SPUtils.getInstance().put("isfirst", true);
        // The stored user is cleared before anything is saved, so a user stored before this call
        // never remains when a guest screen is opened.
        UserDBHelper.getInstance().clearUserInfo();
        if (signedInMobile != null) {
            UserInfo user = new UserInfo();
            user.setMobile(signedInMobile);
            user.setUserId(signedInMobile);
            user.setAccessToken(StandInBackend.signIn(signedInMobile));
            UserDBHelper.getInstance().saveUserInfo(user);
        }
        // setup() takes the activity through its start-up lifecycle, but in PAUSED looper mode the
        // tasks it posts only run when idle() drains the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The fragment on the main screen's page (0 home, 1 life, 2 card bag, 3 rights, 4 mine). */
    @SuppressWarnings("unchecked")
    public static <T> T page(MainActivity main, int position) {
        // The cast is unchecked, so a wrong T fails only where the caller uses the fragment, as a
        // ClassCastException.
        return (T) main.mViewPager.getAdapter().instantiateItem(main.mViewPager, position);
    }

    public static void idle() {
        // Runs every task that is already due on the paused main looper; work that another thread
        // posts later needs another call.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 s, with a 20 ms sleep per round and the looper idled before each
        // check. For example, a backend reply that arrives after about 300 ms is seen in roughly
        // the 15th round. If the deadline passes, the test fails with the given description.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
