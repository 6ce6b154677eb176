/*
 * Signs in, then opens the merchant organisation list by route with a scanned code in the "code"
 * extra, and waits for two organisations. Tapping the second one must start
 * MerChantLoginSuccessActivity and finish the list. The same extras then open a new list, which
 * must finish by itself with nothing listed, because the code has been used.
 */
package com.welrator.coband.scanqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * A scanned merchant web-platform code opens the organisation list; picking one signs the
 * web platform in and shows the success page. The code is then used up: opening it again shows
 * the server's refusal and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantWebLoginTest {

    @Test
    public void signsInOnceWithACode() throws Exception {
        RouteScreen.signIn("13800000036");
        Bundle extras = new Bundle();
        extras.putString("code", "CONSON_MER_web-session-1");
        MerchantListActivity list = RouteScreen.open("/app/MerchantListActivity", extras, MerchantListActivity.class);
        // The child count is awaited as well, so getChildAt(1) has a bound view.
        TabScreen.waitFor("organisations", () -> list.rc_merchantList.getAdapter().getItemCount() == 2
                && list.rc_merchantList.getChildCount() == 2);

        // The tap goes to the row's ll_rootView.
        Phone.tap(list.rc_merchantList.getChildAt(1).findViewById(com.welrator.coband.R.id.ll_rootView));
        Intent[] started = new Intent[1];
        // Here the start is read from the list activity's own shadow.
        TabScreen.waitFor("success page", () -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(MerChantLoginSuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(list.isFinishing());

        MerchantListActivity again = RouteScreen.open("/app/MerchantListActivity", extras, MerchantListActivity.class);
        // Finishing is the only sign of the refusal the test waits for; the empty adapter is
        // checked afterwards.
        TabScreen.waitFor("used code refused", again::isFinishing);
        assertEquals(0, again.rc_merchantList.getAdapter().getItemCount());
    }
}
