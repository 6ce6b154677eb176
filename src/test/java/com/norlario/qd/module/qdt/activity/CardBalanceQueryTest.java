/*
 * Checks the card balance screen that is reached through its ARouter path, against StandInBackend.
 * Setup starts the backend and routes from a bare host activity. It polls until the started intent
 * appears, then builds QueryBalanceActivity from that intent. Each test types a card number, taps
 * the check button, and polls until the balance text or a toast shows. The looper is paused, so
 * nothing posted to the main thread runs until idle is called; every wait idles before it tests
 * its condition.
 */
package com.norlario.qd.module.qdt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.balancequrey.QueryBalanceActivity;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * The card balance lookup, opened by its route, sends the typed card number (16 or 19 digits)
 * and shows the balance the server holds for it; a wrong length is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardBalanceQueryTest {

    /**
     * Rebuilt before every test from a freshly routed intent, so no screen state carries from one
     * test to the next.
     */
    private QueryBalanceActivity screen;

    @Before
    public void open() {
        StandInBackend.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation returns before the activity is started, so the intent has to be polled for
        // below.
        ARouter.getInstance().build("/qdt/QDCardBalanceActivity").navigation(host);
        // ARouter runs its interceptors on a worker thread: wait for the navigation to end
        Intent started = null;
        // At most 200 tries 25 ms apart, about 5 seconds, before the null check below fails.
        for (int i = 0; i < 200 && started == null; i++) {
            // Idling first lets a start that was posted back to the main thread run before the
            // shadow is asked for it.
            idle();
            started = shadowOf(host).getNextStartedActivity();
            if (started == null) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait as a test failure instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("the route opens a screen", started);
        assertEquals(QueryBalanceActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(QueryBalanceActivity.class, started).setup().get();
    }

    @Test
    public void balanceOfAKnownCardIsShown() throws Exception {
        ((EditText) screen.findViewById(R.id.edt_card_num)).setText("2660310412345678");
        Phone.tap(screen.findViewById(R.id.btn_check_balance));
        TextView balance = screen.findViewById(R.id.tv_card_balance);
        // The reply arrives off the main thread, so the text is polled: the amount is shown with
        // two decimals and a 元 suffix.
        waitFor("balance", () -> "23.50元".equals(balance.getText().toString()));
        // The screen echoes the queried card number next to its balance.
        assertEquals("2660310412345678", ((TextView) screen.findViewById(R.id.card_no)).getText().toString());
    }

    @Test
    public void balanceOfA19DigitCardIsShown() throws Exception {
        ((EditText) screen.findViewById(R.id.edt_card_num)).setText("2660310400001234567");
        Phone.tap(screen.findViewById(R.id.btn_check_balance));
        TextView balance = screen.findViewById(R.id.tv_card_balance);
        waitFor("balance", () -> "5.60元".equals(balance.getText().toString()));
    }

    @Test
    public void unknownCardAndWrongLengthAreRefused() throws Exception {
        // The request count is taken before and compared after: a 5-digit number must be turned
        // down on the phone, leaving the count unchanged.
        int asked = StandInBackend.requestCount("/qdt-nfc/mobileAPI/qdt/entitycard/queryCardBalance");
        ((EditText) screen.findViewById(R.id.edt_card_num)).setText("12345");
        Phone.tap(screen.findViewById(R.id.btn_check_balance));
        // No wait is used here, so one idle has to be enough for the length refusal toast to be
        // raised.
        idle();
        assertEquals("卡号输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, StandInBackend.requestCount("/qdt-nfc/mobileAPI/qdt/entitycard/queryCardBalance"));

        ((EditText) screen.findViewById(R.id.edt_card_num)).setText("9999000011112222");
        Phone.tap(screen.findViewById(R.id.btn_check_balance));
        waitFor("refusal", () -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the balance field stays empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_card_balance)).getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds, idling the main looper and then sleeping 20 ms on each round. On
     * timeout it fails with the label it was given.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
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
