package com.norlario.qd.module.user.login;

import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.module.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * Password login. The screen of the app's login route /module_user/login/LoginPwdActivity,
 * opened through ARouter, logs in a registered phone with its password against the stand-in
 * backend and stores the session, but no digest of the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PasswordLoginTest {

    private static final String PHONE = "13900000021";

    @Before
    public void setUp() {
        StandInBackend.start();
        // The backend is given this phone's password before the screen submits it.
        UserApi.setPassword(PHONE, "abc12345");
        // Clearing stored user info makes a non-null user below come only from this login.
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void registeredPhoneLogsInWithItsPassword() {
        UserPwdLoginActivity screen = openRoute("/module_user/login/LoginPwdActivity", UserPwdLoginActivity.class);
        type(screen, R.id.edt_qd_login_phone, PHONE);
        type(screen, R.id.edt_qd_login_pwd, "abc12345");
        // The agreement is accepted by its label before login is tapped.
        tap(screen, "同意");
        tap(screen, R.id.btn_qd_login);

        assertTrue(waitFor(() -> UserDBHelper.getInstance().getUserInfo() != null));
        assertEquals(PHONE, UserDBHelper.getInstance().getUserInfo().getMobile());
        assertEquals("no digest of the password is kept", "", SaveUtils.getString("password"));
    }
}
