/*
 * Helpers shared by the user-module tests, all called from the test thread against Robolectric's
 * main looper. openRoute and nextStarted turn an ARouter navigation into a shown activity, type
 * and tap feed input, waitFor and idle let backend answers land, and toastText reads what the app
 * last toasted. Every wait loop alternates idle, which runs queued main-thread tasks, with a real
 * sleep, which gives background threads time to post their results.
 */
package com.norlario.qd.module.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import com.welrator.coband.host.Phone;

/** What the user-part tests share: open a screen by its route or by the intent a screen started, type, tap, wait. */
public final class UserScreens {

    /**
     * Private so the class stays a holder of static helpers.
     */
    private UserScreens() {
    }

    /**
     * Navigates to the route through ARouter, as the app does, and shows the activity it started.
     * The context is passed because ARouter keeps the Application of its first init, and each
     * test has a fresh one.
     */
    public static <T extends Activity> T openRoute(String path, Class<T> type) {
        ARouter.init(RuntimeEnvironment.getApplication());
        // Navigating with the Application as context records the start on the Application's
        // shadow, which is where nextStarted looks.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return show(nextStarted(), type);
    }

    /** The intent the app last asked Android to start (waits for ARouter's interceptors). */
    public static Intent nextStarted() {
        Intent intent = null;
        // Up to 100 rounds of idle plus 20 ms sleep, about 2 s, stopping as soon as an intent
        // appears.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                sleep(20);
            }
        }
        // An absent start fails the test here rather than causing a NullPointerException later.
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Shows the activity of this intent (created, started, resumed, visible). */
    public static <T extends Activity> T show(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly without key events. The view must be an EditText or the cast throws.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view; waits first so BtnUtil's fast-click guard (one tap a second) lets it through. */
    public static void tap(Activity screen, int id) {
        // 1100 ms is just over the one-second guard, so two taps in a row are never swallowed as a
        // double click.
        sleep(1100);
        idle();
        Phone.tap(screen.findViewById(id));
        idle();
    }

    /** Taps the control a word is written on (同意 on the tick box), waiting as tap(screen, id) does. */
    public static void tap(Activity screen, String word) {
        sleep(1100);
        idle();
        Phone.click(screen, word);
        idle();
    }

    /** Waits (up to 10 s) for the stand-in backend's answer to reach the main thread. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(50);
        }
        // One last check after the loop, so a result that lands during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the catch cleared, so later code can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** The text of the latest toast, whether set on the toast or shown in its own view. */
    public static String toastText() {
        // With no toast text, String.valueOf gives the word null, which the callers' contains
        // checks do not match.
        StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            // Toasts with their own layout keep their words in child views, which are appended
            // after the set text.
            collectText(toast.getView(), text);
        }
        return text.toString();
    }

    /**
     * Walks the view tree depth first and prefixes each TextView's text with a space, so words
     * from separate views do not run together.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
