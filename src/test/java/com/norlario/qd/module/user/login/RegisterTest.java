/*
 * Registers a new phone through the register route. The test requests a type-1 code, reads it from
 * UserApi, types matching passwords, ticks the agreement and submits. It then expects the session
 * to be stored and the screen to close.
 */
package com.norlario.qd.module.user.login;

import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * Register. The route /module_user/login/UserRegisterActivity asks for a code (type 1),
 * registers phone and password, stores the new session and closes; the password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterTest {

    private static final String PHONE = "13900000026";

    @Before
    public void setUp() {
        StandInBackend.start();
        // No password is set for this phone beforehand, so it starts unregistered.
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void newPhoneRegistersAndIsLoggedIn() {
        UserRegisterActivity screen = openRoute("/module_user/login/UserRegisterActivity", UserRegisterActivity.class);
        type(screen, R.id.edt_qd_login_phone, PHONE);
        tap(screen, R.id.btn_qd_login_vercode);
        // Type 1 is the register code, and UserApi returns null until one has been sent to this
        // phone.
        assertTrue("code sent", waitFor(() -> UserApi.codeSent(PHONE, 1) != null));

        type(screen, R.id.edt_qd_login_code, UserApi.codeSent(PHONE, 1));
        type(screen, R.id.edt_qd_login_pwd, "abcd1234");
        // Both password fields carry the same value, as the screen requires before registering.
        type(screen, R.id.edt_qd_login_second_pwd, "abcd1234");
        tap(screen, "同意");
        tap(screen, R.id.btn_qd_login);

        assertTrue(waitFor(() -> UserDBHelper.getInstance().getUserInfo() != null));
        assertEquals(PHONE, UserDBHelper.getInstance().getUserInfo().getMobile());
        // The screen closes only after registration has stored the session, so this is checked
        // last.
        assertTrue(waitFor(screen::isFinishing));
    }
}
