/*
 * Calls BusinessRouterModule.jump for two type codes and reports the class of the activity each
 * would start. The paused looper mode leaves queued work waiting until it is idled.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallanex.qingdaonfc.lib.ui.suction.activity.SuctionCardStepOneActivity;
import com.galdedex.ssgjcx.activity.SsgjActivity;
import com.google.gson.JsonPrimitive;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** JS jumps by type code: 1012 the suction-card steps (an intent action), 1014 the real-time bus (a route). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BusinessRouterModuleTest {

    @Test
    public void typeCodesOpenTheirScreens() throws Exception {
        assertEquals(SuctionCardStepOneActivity.class.getName(), jump("1012"));
        assertEquals(SsgjActivity.class.getName(), jump("1014"));
    }

    private static String jump(String typeCode) throws InterruptedException {
        // JsonPrimitive quotes and escapes the object text, so the argument array holds one string
        // such as "{\"typeCode\":\"1012\"}".
        JsSide.call("BusinessRouterModule.jump [" + new JsonPrimitive("{\"typeCode\":\"" + typeCode + "\"}") + "]");
        Intent[] next = new Intent[1];
        // Waits until the application has a started activity to report. getNextStartedActivity
        // consumes it, so each jump reads only its own intent.
        TabScreen.waitFor("the screen of " + typeCode,
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // An intent that carries only an action has no component, so its class is found by
        // resolving it through the package manager.
        if (next[0].getComponent() == null) {
            return next[0].resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
        }
        return next[0].getComponent().getClassName();
    }
}
