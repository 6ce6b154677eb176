package com.norlario.qd.module.qdt.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.SelfDialog;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.electronicInvoice.BusCardActivity;
import com.norlario.qd.module.user.login.UserPwdLoginActivity;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.welrator.coband.host.Phone;

/**
 * A qdt screen whose session has ended (signed out on another phone) forgets the user and
 * offers the login page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SessionEndedTest {

    @Test
    public void endedSessionOffersTheLogin() throws Exception {
        RouteScreen.signIn("13800000281");
        RouteScreen.post("/usercenter/mobileAPI/user/logout", "{}");
        RouteScreen.open("/qdt/BusCardActivity", new Bundle(), BusCardActivity.class);
        TabScreen.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof SelfDialog);
        assertNull(UserDBHelper.getInstance().getUserInfo());

        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes)); // 确定
        Intent[] next = new Intent[1];
        TabScreen.waitFor("the login page", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(UserPwdLoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
