/*
 * Walks the pay-password change screen through its three steps (current, new and repeat) against
 * StandInBackend. setUp signs in and sets a pay password through UserPayModule, because the first
 * step checks the entry against the password the server holds. enter puts a six-digit PIN into a
 * VerificationCodeView and idles so the screen's reaction is applied, and shown tells which step's
 * views are visible. After the screen finishes, pwdValidate confirms on the server that the new
 * password is the one in force.
 */
package com.norlario.qd.module.user.setting;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInBackend;

/**
 * Change the pay password. The route /module_user/UserPayPwdChangeActivity opens on the
 * current-password step alone (back asks once whether to give up); the server confirms it, a second
 * entry that differs sends the user back with the warning, a matching one changes the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayPasswordChangeTest {

    private static final String PHONE = "13900000031";

    @Before
    public void setUp() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(PHONE);
        user.setUserId(PHONE);
        user.setAccessToken(StandInBackend.signIn(PHONE));
        UserDBHelper.getInstance().saveUserInfo(user);
        Object[] set = new Object[1];
        // This blocks until the server answers, so the test always starts with 135790 as the
        // current pay password.
        UserPayModule.getInstance().setPayPwd("135790", "face", observer(set));
        assertTrue(waitFor(() -> set[0] != null));
    }

    /**
     * Builds an observer that writes the result, or "refused " plus the message, into answer[0].
     * The caller polls that slot until it is no longer null.
     */
    private static <T> BaseHttpObserver<BaseResBean<T>> observer(Object[] answer) {
        return new BaseHttpObserver<BaseResBean<T>>() {
            @Override
            public void onSuccess(BaseResBean<T> response) {
                answer[0] = response.getResult();
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = "refused " + msg;
            }
        };
    }

    /**
     * Setting the text of the view's inner EditText enters the whole PIN at once. Idling then lets
     * the screen react before the next check.
     */
    private static void enter(UserPayPwdChangeActivity screen, int id, String pin) {
        ((VerificationCodeView) screen.findViewById(id)).getEditText().setText(pin);
        idle();
    }

    private static boolean shown(UserPayPwdChangeActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void currentPasswordThenMatchingNewOneChangesIt() {
        UserPayPwdChangeActivity screen = openRoute("/module_user/UserPayPwdChangeActivity", UserPayPwdChangeActivity.class);
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("请输入原支付密码", content.getText().toString());
        assertTrue(shown(screen, R.id.icv_original));
        // At first only the current-password step is visible: neither new entry nor the commit
        // button is shown.
        assertTrue(!shown(screen, R.id.icv_first) && !shown(screen, R.id.icv_second) && !shown(screen, R.id.tv_commit));
        // back asks whether to give up; back again closes that question and stays
        Phone.back(screen);
        idle();
        Dialog giveUp = ShadowDialog.getLatestDialog();
        assertTrue(giveUp.isShowing());
        // The second back goes to the dialog, which closes while the screen stays open. The latest
        // dialog is still the same object, so no new question was raised.
        Phone.back(screen);
        assertFalse(giveUp.isShowing());
        assertSame(giveUp, ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        enter(screen, R.id.icv_original, "135790");
        // The server checks the current password asynchronously, and the first new entry appears
        // only after it accepts.
        assertTrue(waitFor(() -> shown(screen, R.id.icv_first)));
        assertEquals("请输入新的支付密码", content.getText().toString());

        enter(screen, R.id.icv_first, "246801");
        assertTrue(shown(screen, R.id.icv_second) && shown(screen, R.id.tv_commit));
        // 246802 differs from 246801 only in its last digit, so commit must show the warning and
        // return to the first entry.
        enter(screen, R.id.icv_second, "246802");
        tap(screen, R.id.tv_commit);
        assertTrue(shown(screen, R.id.ll_twoDifferent) && shown(screen, R.id.icv_first));

        // Both entries are typed again, because the mismatch sent the user back to the first one.
        enter(screen, R.id.icv_first, "246801");
        enter(screen, R.id.icv_second, "246801");
        tap(screen, R.id.tv_commit);
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(toastText().contains("支付密码修改成功"));

        Object[] valid = new Object[1];
        UserPayModule.getInstance().pwdValidate("246801", observer(valid));
        assertTrue(waitFor(() -> valid[0] != null));
        // pwdValidate answers TRUE for the new password, so the change reached the server and not
        // only the screen.
        assertEquals(Boolean.TRUE, valid[0]);
    }
}
