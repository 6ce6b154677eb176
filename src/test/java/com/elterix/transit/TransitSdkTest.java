/*
 * Configures Transit as the RN module would and checks the stored configuration and account. It
 * then shows that a card query on a phone with no wallet fails through onError on the main thread,
 * and finally swaps the account. In PAUSED looper mode, posted callbacks run only when the test
 * idles the main looper.
 */
package com.elterix.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.elterix.transit.oem.card.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The host sets up the transit SDK and its account as the RN module does; on a phone
 * without a supported wallet the wallet connection is refused and a card query reports the
 * unsupported device (10050) to the caller on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransitSdkTest {

    @Test
    public void setUpAccountAndRefuseUnsupportedPhone() throws Exception {
        Transit.init(new TransitConfiguration.Builder().appKey("app-key")
                .appSecret("app-secret")
                .appCode("0532")
                .account("acct-1", "acct-1")
                .appId("app-id")
                .isDebug(false)
                .enableSandbox(false)
                .loggable(true)
                .build(RuntimeEnvironment.getApplication()));

        assertEquals("0532", Transit.getConfiguration().getAppCode());
        assertTrue(Transit.hasAccount());
        // Robolectric's phone offers no wallet service, so the connection attempt returns false
        // and no CPLC is available.
        assertFalse("no wallet service on this phone", Transit.reconnectService());
        assertNull(Transit.getCplc());

        AtomicReference<TransitException> error = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // The callback may come on any thread, so the error and the calling thread are both stored
        // in atomics for the checks below.
        Transit.getCardInfo(new TransitCallback<Card>() {
            @Override
            public void onSuccess(Card card) {
                fail("no card can be read without a wallet");
            }

            @Override
            public void onError(TransitException e) {
                thread.set(Thread.currentThread());
                error.set(e);
            }
        });
        // Polls for up to 10 s and idles the main looper each round, since the callback is
        // delivered there.
        long end = System.currentTimeMillis() + 10000;
        while (error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(error.get());
        assertEquals(10050, error.get().getCode());
        // The message ends with Build.MANUFACTURER, so the expected text is built from the same
        // field and holds under any device settings.
        assertEquals("不支持的设备 - " + Build.MANUFACTURER, error.get().getMessage());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());

        // Clearing leaves no account. setAccount then puts a new account and phone number into the
        // configuration that getConfiguration returns.
        Transit.clearAccount();
        assertFalse(Transit.hasAccount());
        Transit.setAccount("acct-2", "user-2", "13800000072");
        assertEquals("acct-2", Transit.getConfiguration().getAccount());
        assertEquals("13800000072", Transit.getConfiguration().getPhoneNo());
    }
}
