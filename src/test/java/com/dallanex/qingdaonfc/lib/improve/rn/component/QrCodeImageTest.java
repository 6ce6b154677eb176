/*
 * Gets the QrCodeImage view manager that CustomReactNativePackage registers and creates a view. It
 * sets a 120 by 120 size and a value as JS props would, then samples the drawn bitmap. NATIVE
 * graphics mode makes Robolectric render real pixels, so the dark and light counts mean something.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.dallanex.qingdaonfc.lib.improve.rn.CustomReactNativePackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * JS's <QrCodeImage value=... width=.../> through the view manager the library's package
 * registers: the view shows a QR code of the value, dark modules on a light ground.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeImageTest {

    @Test
    public void valueIsDrawnAsQrCode() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactQrCodeImageManager manager = null;
        // Matched by its JS name; if it is not registered, manager stays null and the assertion
        // fails.
        for (ViewManager<?> each : new CustomReactNativePackage().createViewManagers(context)) {
            if ("QrCodeImage".equals(each.getName())) {
                manager = (ReactQrCodeImageManager) each;
            }
        }
        assertNotNull(manager);
        QrCodeImage view = manager.createViewInstance(new ThemedReactContext(context, RuntimeEnvironment.getApplication()));
        // Size comes first and value last, because the drawable is read right after setQrValue
        // with no layout pass in between.
        manager.setQrWidth(view, 120);
        manager.setQrHeight(view, 120);
        manager.setQrValue(view, "3150000100077191");

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int dark = 0;
        int light = 0;
        // Samples every third pixel in both directions; at 120 by 120 that is 40 by 40, or 1600
        // samples.
        for (int x = 0; x < bitmap.getWidth(); x += 3) {
            for (int y = 0; y < bitmap.getHeight(); y += 3) {
                // Only exact Color.BLACK counts as dark; every other colour, grey included, counts
                // as light.
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    dark++;
                } else {
                    light++;
                }
            }
        }
        // More than 100 of each rules out a blank or all-black image without depending on the
        // exact QR pattern. The message shows both counts when it fails.
        assertTrue(dark + " dark, " + light + " light", dark > 100 && light > 100);
    }
}
