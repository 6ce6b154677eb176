package com.valtabex.qq.zxgylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;

/**
 * The pharmacy home as the home's 购药 menu reaches it: the route /drug/DrugHomeActivity is turned by the app's
 * interceptor to the H5 container with the pharmacy home's full address, which the container loads
 * with the user's token.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugMenuRouteTest {

    @Test
    public void drugMenuOpensThePharmacyHomePage() {
        StandInBackend.start();
        // Clears the stored user first, so the token the page reads is the one saved below.
        UserDBHelper.getInstance().clearUserInfo();
        UserInfo info = new UserInfo();
        info.setMobile("13800000075");
        info.setUserId("13800000075");
        String token = StandInBackend.signIn("13800000075");
        info.setAccessToken(token);
        UserDBHelper.getInstance().saveUserInfo(info);

        Application app = RuntimeEnvironment.getApplication();
        ARouterUtils.navigation("/drug/DrugHomeActivity");
        // the route's interceptors run on ARouter's own threads before the screen starts
        Intent started = null;
        // Same 10-second poll as elsewhere: idle the main looper, then take the next started
        // intent.
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the route opens a screen", started);
        assertEquals(DrugWebActivity.class.getName(), started.getComponent().getClassName());

        DrugWebActivity page = Robolectric.buildActivity(DrugWebActivity.class, started).setup().get();
        String shown = Phone.shown(page); // the page's WebView, made without an id, shows what it loaded
        // The shown text is the failure message, so a failure prints everything the screen showed;
        // the expected address is Drug_BaseUrl followed by "home?type=android&token=" and the
        // token.
        assertTrue(shown, shown.contains("- WebView loaded \"" + Constant.Drug_BaseUrl + "home?type=android&token=" + token + "\""));
    }
}
