/*
 * Checks two confirmation dialogs. One is shown when leaving the pay-password set screen; the
 * other is raised by the pay settings screen for a user lacking the real-name and face checks.
 * Each test signs in first and resets ARouter afterwards. asked taps a view, takes the latest
 * dialog, checks that it is showing with the expected notice, and hands it back for the test to
 * tap one of its buttons.
 */
package com.norlario.qd.module.user.widget;

import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.wallet.activity.WalletPayManagerActivity;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.setting.UserPayPwdSetActivity;
import com.welrator.coband.rn.QDTFaceHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * Leaving the pay-password screen asks first (取消 stays, 确定 leaves); the pay settings of a
 * user without the real-name and face checks ask for them before the pay password, and 去认证 opens
 * the ID-card page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayPasswordDialogsTest {

    @Before
    public void signIn() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000036");
        user.setAccessToken(StandInBackend.signIn("13900000036"));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /** ARouter keeps the Application it was first given: reset for the next test's (destroy needs debug). */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouterUtils.destroy();
    }

    /**
     * The notice is read from the dialog's tv_notice view, so any dialog shown this way must have
     * that view.
     */
    private static Dialog asked(Activity screen, int id, String notice) {
        tap(screen, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(notice, ((TextView) dialog.findViewById(R.id.tv_notice)).getText().toString());
        return dialog;
    }

    @Test
    public void leavingThePasswordScreenAsksFirst() {
        UserPayPwdSetActivity screen = openRoute("/module_user/UserPayPwdSetActivity", UserPayPwdSetActivity.class);
        // The first dialog's cancel must close it and leave the screen open.
        Dialog stay = asked(screen, R.id.back, "确定放弃设置支付密码吗？");
        Phone.tap(stay.findViewById(R.id.tv_cancel));
        assertFalse(stay.isShowing() || screen.isFinishing());

        // Tapping back again raises a fresh dialog, and its confirm finishes the screen.
        Phone.tap(asked(screen, R.id.back, "确定放弃设置支付密码吗？").findViewById(R.id.tv_confirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payPasswordNeedsTheRealName() {
        WalletPayManagerActivity settings = openRoute("/module_pay/WalletPayManagerActivity", WalletPayManagerActivity.class);
        // The user saved in signIn has not passed the checks, so tapping the pay-password row
        // raises the real-name notice.
        Dialog dialog = asked(settings, com.norlario.qd.module.pay.R.id.rl_pay_pwd, "您好，请先完成实名认证");
        TextView go = dialog.findViewById(R.id.tv_confirm);
        assertEquals("去认证", go.getText().toString());
        Phone.tap(go);
        // Only the class of the started intent is checked; the page itself is never brought up.
        assertEquals(QDTFaceHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
