package com.welrator.coband.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.login.UserPwdLoginActivity;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;
import server.user.UserApi;

/**
 * G5-10: a guest on the mine tab logs in from its "个人信息" button; back on the main screen the
 * mine tab shows the user at once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineLoginTest {

    @Test
    public void mineTabShowsTheUserAfterLogin() throws Exception {
        StandInBackend.start();
        UserApi.setPassword("13800000043", "abc12345");
        SPUtils.getInstance().put("isfirst", true);
        UserDBHelper.getInstance().clearUserInfo();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_my).performClick();
        MyFragment mine = TabScreen.page(main, 4);
        TabScreen.idle();
        assertEquals("登录/注册", mine.tvName.getText().toString());

        main.findViewById(R.id.btn_personal_info).performClick();
        Intent[] started = new Intent[1];
        TabScreen.waitFor("login page", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        controller.pause().stop();
        UserPwdLoginActivity login = Robolectric.buildActivity(UserPwdLoginActivity.class, started[0]).setup().get();
        ((EditText) login.findViewById(R.id.edt_qd_login_phone)).setText("13800000043");
        ((EditText) login.findViewById(R.id.edt_qd_login_pwd)).setText("abc12345");
        // the login screen lets one tap a second through
        Thread.sleep(1100);
        login.findViewById(R.id.cb_qd_ok).performClick();
        TabScreen.idle();
        Thread.sleep(1100);
        login.findViewById(R.id.btn_qd_login).performClick();
        TabScreen.waitFor("logged in", () -> UserDBHelper.getInstance().getUserInfo() != null);
        TabScreen.waitFor("back to the main screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());

        // MainActivity is singleTask: the running one gets the intent and comes back
        controller.newIntent(started[0]).restart().resume();
        String name = UserDBHelper.getInstance().getUserInfo().getNickName();
        TabScreen.waitFor("user on the mine tab", () -> name.equals(mine.tvName.getText().toString()));
    }
}
