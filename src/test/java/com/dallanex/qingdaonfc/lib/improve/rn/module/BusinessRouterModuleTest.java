/*
 * Robolectric tests that send jump calls through JsSide in the form "module.method [arguments]"
 * and check the activity that gets started. A type code can lead to an intent addressed only by an
 * action, so jump resolves it through the package manager. jumpAction checks that JSON extras
 * arrive as typed Intent extras. The looper is paused, so each check polls with TabScreen.waitFor
 * until Robolectric records a start.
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

/**
 * JS jumps by type code: 1012 the suction-card steps (an intent action), 1014 the real-time bus (a route);
 * and by an action with extras from JSON.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BusinessRouterModuleTest {

    @Test
    public void typeCodesOpenTheirScreens() throws Exception {
        assertEquals(SuctionCardStepOneActivity.class.getName(), jump("1012"));
        assertEquals(SsgjActivity.class.getName(), jump("1014"));

        // By action, with extras from JSON: a nested object arrives as a Bundle, a list keeps its numbers.
        String extData = "{\"orderInfo\":{\"cardId\":\"3150000100077191\",\"cardType\":7},\"ids\":[1,2]}";
        // JsonPrimitive serialises extData as a quoted, escaped JSON string, so the second
        // argument is a string that holds JSON text.
        JsSide.call("BusinessRouterModule.jumpAction [\"com.dallanex.qingdaonfc.lib.ui.SuctionCardStepOneActivity\","
                + new JsonPrimitive(extData) + "]");
        // A one-slot array lets the polling lambda store the intent it found.
        Intent[] next = new Intent[1];
        TabScreen.waitFor("the suction screen",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The nested orderInfo object is expected as a Bundle that keeps the number 7 as an int.
        assertEquals("3150000100077191", next[0].getBundleExtra("orderInfo").getString("cardId"));
        assertEquals(7, next[0].getBundleExtra("orderInfo").getInt("cardType"));
        assertEquals(java.util.Arrays.asList(1, 2), next[0].getIntegerArrayListExtra("ids"));
    }

    private static String jump(String typeCode) throws InterruptedException {
        // The argument is {"typeCode":"…"} wrapped as one JSON string.
        JsSide.call("BusinessRouterModule.jump [" + new JsonPrimitive("{\"typeCode\":\"" + typeCode + "\"}") + "]");
        Intent[] next = new Intent[1];
        TabScreen.waitFor("the screen of " + typeCode,
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // An intent with only an action has no component, so it is resolved against the manifest
        // to find the class.
        if (next[0].getComponent() == null) {
            return next[0].resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
        }
        return next[0].getComponent().getClassName();
    }
}
