/*
 * Covers code login reached from the password login screen. The test switches to
 * UserCodeLoginActivity, asks for a type-3 code and checks that the countdown runs with no
 * network-error toast. It then submits a code that differs from the one sent and expects a refusal
 * with no session, and finally logs in with the sent code. UserApi.codeSent exposes the code the
 * backend issued.
 */
package com.norlario.qd.module.user.login;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.sleep;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
 * SMS-code login. From the login route's screen the user switches to code login, asks for a
 * code (type 3), sees the resend countdown run, is refused with a wrong code and logged in with
 * the one the backend sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SmsLoginTest {

    private static final String PHONE = "13900000022";

    @Before
    public void setUp() {
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void sentCodeLogsInAndWrongCodeIsRefused() {
        UserPwdLoginActivity login = openRoute("/module_user/login/LoginPwdActivity", UserPwdLoginActivity.class);
        type(login, R.id.edt_qd_login_phone, PHONE);
        tap(login, R.id.btn_code_login);
        // The code-login screen is started by the app itself, so its intent is read from the
        // Application's started list.
        Intent intent = nextStarted();
        assertEquals(UserCodeLoginActivity.class.getName(), intent.getComponent().getClassName());
        UserCodeLoginActivity screen = show(intent, UserCodeLoginActivity.class);

        tap(screen, "同意");
        tap(screen, R.id.btn_qd_login_get_code);
        assertTrue("code sent", waitFor(() -> UserApi.codeSent(PHONE, 3) != null));
        String code = UserApi.codeSent(PHONE, 3);
        // the answer is read as sent: the countdown goes on and no error shows
        sleep(300);
        idle();
        assertFalse(toastText(), toastText().contains("网络连接不可用"));
        // While the countdown runs, the button's text ends with the seconds sign s instead of its
        // normal label.
        assertTrue(((TextView) screen.findViewById(R.id.btn_qd_login_get_code)).getText().toString().endsWith("s"));

        // Picks a value that surely differs from the sent code: if the backend sent 1111 it types
        // 2222, otherwise 1111.
        type(screen, R.id.edt_qd_login_code, code.equals("1111") ? "2222" : "1111");
        tap(screen, R.id.btn_qd_login);
        assertTrue(waitFor(() -> toastText().contains("验证码错误")));
        // A refused code must leave no stored user.
        assertNull(UserDBHelper.getInstance().getUserInfo());

        type(screen, R.id.edt_qd_login_code, code);
        tap(screen, R.id.btn_qd_login);
        assertTrue(waitFor(() -> UserDBHelper.getInstance().getUserInfo() != null));
        assertEquals(PHONE, UserDBHelper.getInstance().getUserInfo().getMobile());
        // A successful login stores a non-empty access token with the user.
        assertFalse(UserDBHelper.getInstance().getAccessToken().isEmpty());
    }
}
