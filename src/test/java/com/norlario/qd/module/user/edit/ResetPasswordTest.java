/*
 * Walks the forgotten-password path from the login screen against StandInBackend. setUp registers
 * the phone with an old password and clears any stored session. The test opens the reset screen,
 * checks that its manual-service link starts a page, then requests a type-2 code, reads it from
 * UserApi and sets a new password. Finally it logs in on the still-open login screen, where a
 * stored UserInfo proves the new password works.
 */
package com.norlario.qd.module.user.edit;

import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.login.UserPwdLoginActivity;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * Reset the login password. "忘记密码" on the login screen opens the reset screen (its
 * link "转人工服务" opens the manual-service page), which sends a code (type 2) and sets the new
 * password; the login screen then logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ResetPasswordTest {

    private static final String PHONE = "13900000027";

    @Before
    public void setUp() {
        StandInBackend.start();
        // The phone must already have a password for a reset to make sense.
        UserApi.setPassword(PHONE, "old12345");
        // With no stored user, a later non-null getUserInfo can only come from the login at the
        // end.
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void codeSetsNewPasswordThatLogsIn() {
        UserPwdLoginActivity login = openRoute("/module_user/login/LoginPwdActivity", UserPwdLoginActivity.class);
        tap(login, R.id.btn_qd_forget_pwd);
        UserPwdEditActivity reset = show(nextStarted(), UserPwdEditActivity.class);
        Phone.click(reset, "转人工服务");
        // The manual-service page is described by a MenuTab passed as a serializable extra named
        // menuTab.
        MenuTab manual = (MenuTab) nextStarted().getSerializableExtra("menuTab");
        assertEquals("EditPhoneManualPage", manual.getAppStartUrl());

        type(reset, R.id.edt_qd_login_phone, PHONE);
        tap(reset, R.id.btn_qd_login_get_code);
        // Type 2 is the code kind this screen requests, and UserApi returns null until a code has
        // been sent for that phone and type.
        assertTrue("code sent", waitFor(() -> UserApi.codeSent(PHONE, 2) != null));
        type(reset, R.id.edt_qd_login_code, UserApi.codeSent(PHONE, 2));
        type(reset, R.id.edt_qd_login_pwd, "new12345");
        // The confirmation field has to match the new password.
        type(reset, R.id.edt_qd_login_spwd, "new12345");
        tap(reset, R.id.btn_qd_login);
        // The reset screen finishes only after the backend accepts the new password.
        assertTrue(waitFor(reset::isFinishing));
        assertTrue(toastText().contains("您的登录密码修改成功"));

        // The login screen opened first is still alive and is reused for the final login.
        type(login, R.id.edt_qd_login_phone, PHONE);
        type(login, R.id.edt_qd_login_pwd, "new12345");
        // The agreement tick must be set before the login button will proceed.
        tap(login, "同意");
        tap(login, R.id.btn_qd_login);
        assertTrue(waitFor(() -> UserDBHelper.getInstance().getUserInfo() != null));
        assertEquals(PHONE, UserDBHelper.getInstance().getUserInfo().getMobile());
    }
}
