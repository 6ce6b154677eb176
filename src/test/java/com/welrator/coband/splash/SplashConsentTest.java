/*
 * Launches SplashActivity through the package's launcher intent with ShadowAppUtils installed, and
 * checks the consent dialog. setUp removes "isfirst" before each test, so each one begins as a
 * first run. Agreeing must store the flag and, after the launch ad, lead to MainActivity. Refusing
 * must finish the splash, exit the app and start nothing. A stored flag skips the dialog
 * altogether. nextStarted advances the main looper clock and waits in real time, because the ad
 * request runs outside the looper.
 */
package com.welrator.coband.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.host.ShadowAppUtils;
import com.welrator.coband.views.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.welrator.coband.host.Phone;

/**
 * The launcher's splash asks for consent on the first run; agreeing stores "isfirst" and
 * leads to the main screen, refusing ends the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUtils.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashConsentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The backend is started for every test, so the splash has a server to ask.
        server.StandInBackend.start();
        // a first run: no consent stored yet (SPUtils keeps its preferences between tests)
        SPUtils.getInstance().remove("isfirst");
    }

    /**
     * Asserts that the manifest's launcher intent really targets SplashActivity, then creates,
     * starts and resumes it with that intent.
     */
    private ActivityController<SplashActivity> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /** Runs the main looper until the app starts another activity (the ad request is real I/O). */
    private Intent nextStarted() throws InterruptedException {
        // At most 200 rounds, each moving the main clock by 100 ms and then sleeping 50 ms. That
        // is 20 s of looper time and about 10 s of wall time before it gives up and returns null.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the launch ad counts down on the main clock
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void agreeStoresConsentAndOpensMain() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the consent dialog and must already be showing after setup.
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        Phone.tap(dialog.findViewById(R.id.btn_agree));
        // The flag is stored as soon as the button is tapped, before any looper idle.
        assertTrue(SPUtils.getInstance().getBoolean("isfirst", false));

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void refusingEndsTheApp() {
        ActivityController<SplashActivity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Phone.tap(dialog.findViewById(R.id.tv_stop));
        // Idling runs whatever the refusal posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(splash.get().isFinishing());
        // ShadowAppUtils records the exit call, so the test can check it.
        assertTrue(ShadowAppUtils.hasExited());
        assertFalse(SPUtils.getInstance().getBoolean("isfirst", false));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterRunsSkipTheConsent() throws Exception {
        SPUtils.getInstance().put("isfirst", true);
        launch();
        // No dialog is ever created when consent is already stored.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
