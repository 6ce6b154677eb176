/*
 * Runs a guest-to-user login from the mine tab inside one Robolectric process with a paused main
 * looper. The account and its password are seeded first, then a guest MainActivity is started
 * through Phone and its mine tab is read as TabScreen page 4. The test follows the personal info
 * button to the password login page, submits the form and waits until the very same MainActivity
 * instance is back on top. The stored user's nickname must then reach the tab, and one back press
 * must finish the main screen.
 */
package com.welrator.coband.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.login.UserPwdLoginActivity;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.StandInBackend;
import server.user.UserApi;

/**
 * A guest on the mine tab logs in from its "个人信息" button; back on the same main screen
 * (singleTask) the mine tab shows the user at once, and back then leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineLoginTest {

    @Test
    public void mineTabShowsTheUserAfterLogin() throws Exception {
        // The order matters: backend, password, stored consent ("isfirst") and an empty user store
        // are all in place before any activity starts, so the main screen comes up as a guest.
        StandInBackend.start();
        UserApi.setPassword("13800000043", "abc12345");
        SPUtils.getInstance().put("isfirst", true);
        UserDBHelper.getInstance().clearUserInfo();
        Phone phone = new Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // This instance is kept for the whole test, because later checks compare phone.top()
        // against it by identity.
        MainActivity main = (MainActivity) phone.top();
        Phone.click(main, "rb_my");
        MyFragment mine = TabScreen.page(main, 4);
        TabScreen.idle();
        // "登录/注册" is the guest label; the tab must show it before any login.
        assertEquals("登录/注册", mine.tvName.getText().toString());

        Phone.click(main, "btn_personal_info");
        TabScreen.waitFor("login page", () -> {
            phone.settle();
            return phone.top() instanceof UserPwdLoginActivity;
        });
        Activity login = phone.top();
        ((EditText) login.findViewById(R.id.edt_qd_login_phone)).setText("13800000043");
        ((EditText) login.findViewById(R.id.edt_qd_login_pwd)).setText("abc12345");
        Phone.click(login, "同意");
        phone.settle(); // the login screen lets one tap a second through
        Phone.click(login, "btn_qd_login");
        // MainActivity is singleTask: the running one comes back in front, no second one above it
        TabScreen.waitFor("back on the main screen", () -> {
            phone.settle();
            return phone.top() == main;
        });
        // The expected nickname is read from the user store after login, so the check does not
        // depend on how the app derives it from the account.
        String name = UserDBHelper.getInstance().getUserInfo().getNickName();
        TabScreen.waitFor("user on the mine tab", () -> name.equals(mine.tvName.getText().toString()));
        Phone.back(main);
        assertTrue(main.isFinishing()); // no old main screen under it
    }
}
