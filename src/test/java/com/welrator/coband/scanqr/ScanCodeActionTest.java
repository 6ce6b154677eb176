/*
 * Opens the QR scanner through its route with camera permission granted and feeds decoded text to
 * it with ShadowPhoneCamera. The first scan waits for GovServiceActivity to start and for the
 * scanner to finish. After a sign-in, a merchant-verify code is scanned twice, once per page host,
 * and the url extra of the started DsBridgeWebActivity is compared. Started intents are read off
 * the application's shadow one at a time.
 */
package com.welrator.coband.scanqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.govservice.GovServiceActivity;
import com.welrator.coband.host.ShadowPhoneCamera;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.DsBridgeWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * A "gxbjqd" code held to the scanner's camera asks the server for the code's action (type 1,
 * the catalogue app 200200002) and opens that app's screen; the scanner closes. A merchant-verify
 * code opens its page with the user's token only when the page is on the app's own H5 host.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanCodeActionTest {

    @Test
    public void scannedCodeOpensItsApp() throws Exception {
        RouteScreen.signIn(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanQrCodeActivity scanner = RouteScreen.open("/app/ScanQrCodeActivity", new Bundle(), ScanQrCodeActivity.class);

        ShadowPhoneCamera.scan(scanner, "gxbjqd1200200002 scanQrCode_crop_view", System.out);
        // Array holder so the wait's lambda can store the intent it found.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the queue, so intents for other screens are
        // passed over until GovServiceActivity starts.
        TabScreen.waitFor("the code's app", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(GovServiceActivity.class.getName()));
        assertTrue(scanner.isFinishing());

        RouteScreen.signIn("13800000055");
        String token = UserDBHelper.getInstance().getAccessToken();
        String[] pages = {"https://web.example/merchant/verify?token=", "https://shop.other.example/verify?token="};
        // The own-host page gets the token appended, its url followed by the signed-in token; the
        // other host's url comes back as scanned, with token= left empty.
        String[] expected = {pages[0] + token, pages[1]};
        for (int i = 0; i < pages.length; i++) {
            // A fresh scanner each pass, since the first scanner finished.
            scanner = RouteScreen.open("/app/ScanQrCodeActivity", new Bundle(), ScanQrCodeActivity.class);
            ShadowPhoneCamera.scan(scanner, "MERVERIFY_" + pages[i] + " scanQrCode_crop_view", System.out);
            TabScreen.waitFor("merchant page", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                    && started[0].getComponent() != null
                    && started[0].getComponent().getClassName().equals(DsBridgeWebActivity.class.getName()));
            assertEquals(expected[i], started[0].getStringExtra("url"));
        }
    }
}
