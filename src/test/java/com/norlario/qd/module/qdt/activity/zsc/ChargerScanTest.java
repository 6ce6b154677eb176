/*
 * Drives a scan from the app's main screen: it routes to ScanActivity, feeds it a decoded charger
 * code and follows the started intents to the recharge screen, then waits for the card fields to
 * fill. scanCharger and started are package-level so ChargerWaitingOrderTest reuses them. Each
 * started call takes the next intent recorded on the application, so the screens must start in the
 * order they are awaited.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.ScanActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.ShadowPhoneCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The code on a handheld charger's screen, scanned, finds the charger by its advertisement,
 * connects to it, and the recharge screen reads the card in it: its face number, kind and balance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargerScanTest {

    @Test
    public void scannedCodeFindsTheChargerAndReadsItsCard() throws Exception {
        QDTCardRechargeActivity recharge = scanCharger(TabScreen.open(null));
        TextView number = recharge.findViewById(R.id.recharge_card_num_tv);
        // The card is read in the background; the number field turning non-empty marks the read as
        // finished.
        TabScreen.waitFor("the card read", () -> number.getText().length() > 0);
        assertEquals("0001000771916303", number.getText().toString());
        assertEquals("0100", ((TextView) recharge.findViewById(R.id.card_type_tv)).getText().toString());
        // The balance text shows two decimals, matching ChargerWaitingOrderTest, where a card
        // holding 11000 reads "110.00".
        assertEquals("10.00", ((TextView) recharge.findViewById(R.id.card_balance)).getText().toString());
    }

    /** From the main screen, scans the charger's code (202012345678) and opens the recharge screen it starts. */
    static QDTCardRechargeActivity scanCharger(MainActivity main) throws Exception {
        // Granting the camera permission beforehand lets the scan screen open without stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // ARouter resolves the path and starts ScanActivity from main; Robolectric only records
        // that intent, and started builds the screen from it.
        ARouter.getInstance().build("/qdt/ScanActivity").navigation(main);
        ScanActivity scan = started(ScanActivity.class);
        // Hands the code to the scan screen as if the camera had decoded it; the scan screen then
        // finds and connects to the charger and starts the recharge screen.
        ShadowPhoneCamera.scan(scan, "202012345678", System.out);
        return started(QDTCardRechargeActivity.class);
    }

    /**
     * Polls through TabScreen.waitFor for the next intent the application recorded, asserts that
     * it targets screen and builds that activity fully set up; the one-element array carries the
     * intent out of the lambda, which may only capture effectively final variables.
     */
    static <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        TabScreen.waitFor(screen.getSimpleName(), () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }
}
