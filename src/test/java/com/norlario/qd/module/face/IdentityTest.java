package com.norlario.qd.module.face;

import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Accounts;
import server.StandInBackend;

/** The identity screen, opened by its route, tells a user who passed both checks so on each row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IdentityTest {

    @Test
    public void aVerifiedUserSeesBothChecksDone() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(Accounts.REAL_NAMED_MOBILE);
        user.setUserId(Accounts.REAL_NAMED_MOBILE);
        user.setAccessToken(StandInBackend.signIn(Accounts.REAL_NAMED_MOBILE));
        user.setNameAuthFlag(1);
        user.setFaceAuthFlag(1);
        UserDBHelper.getInstance().saveUserInfo(user);

        IdentityActivity screen = openRoute("/face/IdentityActivity", IdentityActivity.class);
        String words = shown(screen.getWindow().getDecorView());
        // The expected run puts one space after each word, matching how shown joins the texts. The
        // full screen text is the failure message, so a mismatch prints everything shown.
        assertTrue(words, words.contains("身份认证 实名认证 已认证 人脸认证 已认证 "));
    }
}
