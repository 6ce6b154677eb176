/*
 * Walks the pay-password set screen from the first entry, through a repeat that differs, to one
 * that matches. The test signs in with StandInBackend before opening the route, because the screen
 * needs a saved user. enter fills a VerificationCodeView and idles so the screen can move to its
 * next step, and shown tells which step's views are visible.
 */
package com.norlario.qd.module.user.setting;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;

/**
 * Set the pay password. The route /module_user/UserPayPwdSetActivity opens on the first
 * entry alone with its prompt; a second entry that differs sends the user back with the warning, a
 * matching one sets the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayPasswordSetTest {

    private static void enter(UserPayPwdSetActivity screen, int id, String pin) {
        ((VerificationCodeView) screen.findViewById(id)).getEditText().setText(pin);
        idle();
    }

    private static boolean shown(UserPayPwdSetActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstEntryThenMatchingOneSetsIt() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000034");
        user.setAccessToken(StandInBackend.signIn("13900000034"));
        UserDBHelper.getInstance().saveUserInfo(user);
        UserPayPwdSetActivity screen = openRoute("/module_user/UserPayPwdSetActivity", UserPayPwdSetActivity.class);
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("请设置6位数字支付密码", content.getText().toString());
        assertTrue(shown(screen, R.id.icv_first));
        // Before the first entry, neither the repeat field, the commit button nor the mismatch
        // warning is shown.
        assertTrue(!shown(screen, R.id.icv_second) && !shown(screen, R.id.tv_commit) && !shown(screen, R.id.ll_twoDifferent));

        enter(screen, R.id.icv_first, "864213");
        // A complete first entry reveals the repeat field together with commit, and changes the
        // prompt.
        assertTrue(shown(screen, R.id.icv_second) && shown(screen, R.id.tv_commit));
        assertEquals("请再次输入支付密码", content.getText().toString());
        // 864210 differs from 864213 only in the last digit, so commit is expected to refuse it.
        enter(screen, R.id.icv_second, "864210");
        tap(screen, R.id.tv_commit);
        // After a mismatch the warning shows and the first entry is back, while commit stays
        // hidden until a new first entry is made.
        assertTrue(shown(screen, R.id.ll_twoDifferent) && shown(screen, R.id.icv_first) && !shown(screen, R.id.tv_commit));

        // Both entries are typed again, because the mismatch returned the screen to the first
        // step.
        enter(screen, R.id.icv_first, "864213");
        enter(screen, R.id.icv_second, "864213");
        tap(screen, R.id.tv_commit);
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(toastText().contains("支付密码设置成功"));
    }
}
