/*
 * Walks the suction screens for the tests. toStepThree installs the NFC simulation and passes
 * steps one and two, and next builds whichever activity was started last. tap holds the card, and
 * waitFor polls for results that arrive on other threads. Each screen is built from the intent the
 * screen before it started, so calls must follow the app's order of screens.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dallanex.qingdaonfc.lib.R;
import com.welrator.coband.host.NfcTap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import com.welrator.coband.host.Phone;

/** The suction screens as a user goes through them: next buttons, the card's face number, taps. */
final class SuctionScreens {

    private SuctionScreens() {
    }

    /** Step one to step three: the user enters the last four digits of the card's face number. */
    static Activity toStepThree() {
        NfcTap.install(RuntimeEnvironment.getApplication());
        Activity one = Robolectric.buildActivity(SuctionCardStepOneActivity.class).setup().get();
        Phone.tap(one.findViewById(R.id.btn_next));
        Activity two = next();
        // Runs step two's queued main-thread work before the number is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) two.findViewById(R.id.et_card_no)).setText("6303");
        Phone.tap(two.findViewById(R.id.btn_next));
        return next();
    }

    /** The screen the last one started. */
    static Activity next() {
        Intent intent = null;
        // Polls up to 500 times at 20 ms, about 10 s. If nothing starts, intent stays null and
        // classOf fails with a NullPointerException.
        for (int i = 0; i < 500 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits (the network answers on other threads) until the condition holds, at most 10 s. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause();
        }
        return false;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name, so Robolectric can
            // build that exact type.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Holds the card (a new one with this balance when given) until the app is done with it. */
    static void tap(Integer balance) {
        NfcTap.tap(RuntimeEnvironment.getApplication(), balance, new PrintStream(new ByteArrayOutputStream()));
        // This idles the main looper only once, so results from other threads still need waitFor.
        ShadowLooper.idleMainLooper();
    }
}
