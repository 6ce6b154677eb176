/*
 * Moves an account from one phone number to another through the verify screen, then proves the
 * move with a password login on the new number. setUp gives the old number a password through
 * UserApi and saves a signed-in user before the screen opens. The test requests both codes and
 * confirms once with a wrong old code, expecting the refusal toast. It then confirms with both
 * right codes and expects the screen to finish. UserApi.codeSent reads back the codes the backend
 * issued, so the test can type them without receiving them.
 */
package com.norlario.qd.module.user.setting;

import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * Change the phone number. The verify screen (as UserChangePhoneActivity starts it) sends a
 * code to the old number (type 2) and the new one (type 1); a wrong code is refused, the right
 * ones move the account, whose password then logs in with the new number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChangePhoneTest {

    private static final String OLD = "13900000030";
    private static final String NEW = "13900000130";

    @Before
    public void setUp() {
        StandInBackend.start();
        // The password is set on the old number, so the later login with the new number can only
        // succeed if the password moved with the account.
        UserApi.setPassword(OLD, "abc12345");
        UserInfo user = new UserInfo();
        user.setMobile(OLD);
        user.setUserId(OLD);
        user.setAccessToken(StandInBackend.signIn(OLD));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void bothCodesMoveTheAccountToTheNewNumber() {
        UserMessageVerifyActivity screen = show(new Intent(RuntimeEnvironment.getApplication(),
                UserMessageVerifyActivity.class), UserMessageVerifyActivity.class);
        type(screen, R.id.message_old_phone, OLD);
        tap(screen, R.id.message_get_old_code);
        type(screen, R.id.message_new_phone, NEW);
        tap(screen, R.id.message_get_new_code);
        // Both sends are asynchronous, so the test polls until the backend has recorded a code for
        // each number with its type.
        assertTrue("codes sent", waitFor(() -> UserApi.codeSent(OLD, 2) != null && UserApi.codeSent(NEW, 1) != null));

        // Types a code that is sure to differ from the one sent: "2222" when the sent code is
        // "1111", and "1111" for any other code.
        type(screen, R.id.message_old_code, UserApi.codeSent(OLD, 2).equals("1111") ? "2222" : "1111");
        // The new number's code is correct here, so the refusal can only come from the old one.
        type(screen, R.id.message_new_code, UserApi.codeSent(NEW, 1));
        tap(screen, R.id.message_confirm);
        assertTrue(waitFor(() -> toastText().contains("验证码错误")));

        // Only the old code is retyped, because the new code typed earlier is still in its field.
        type(screen, R.id.message_old_code, UserApi.codeSent(OLD, 2));
        tap(screen, R.id.message_confirm);
        assertTrue(waitFor(screen::isFinishing));

        // A one-element array lets the anonymous observer hand back its answer. It stays null
        // until the call completes, which is what waitFor watches for.
        String[] loggedIn = new String[1];
        UserNewModule.getInstance().loginPwd(NEW, "abc12345", new BaseHttpObserver<BaseResBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserInfo> response) {
                loggedIn[0] = response.getResult().getMobile();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A refusal is stored as text, so its message shows up in the assertEquals failure
                // instead of a null.
                loggedIn[0] = "refused " + msg;
            }
        });
        assertTrue(waitFor(() -> loggedIn[0] != null));
        assertEquals(NEW, loggedIn[0]);
    }
}
