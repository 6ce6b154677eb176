/*
 * Follows a WeChat open id from a refused third-party sign-in, through binding a phone, to a
 * sign-in that succeeds. setUp clears the saved user so the login screens start signed out.
 * thirdLogin calls UserNewModule and waits, returning the mobile on success or the error code on
 * failure, so one assertEquals covers either outcome. Between its two calls, the test starts
 * LoginBindPhoneActivity with the open id, types the phone, and enters the code UserApi recorded
 * on the message screen that follows.
 */
package com.norlario.qd.module.user.verify;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.base.QDTWebObserver;
import com.norlario.qd.module.user.base.UnitQDUserInfoRes;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * A WeChat sign-in whose open id has no phone is answered 50002; the bind screen
 * the app then opens sends a code (type 2) to the phone typed, the code binds and logs in, and the
 * open id signs in from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindPhoneTest {

    private static final String PHONE = "13900000024";
    private static final String OPEN_ID = "wx-open-0024";
    private static final String WX_APP = "YOUR_WX_APP_ID";

    @Before
    public void setUp() {
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
    }

    private static Object[] thirdLogin() {
        Object[] answer = new Object[1];
        // The answer slot holds a String on success and an Integer on failure, which its Object
        // type allows.
        UserNewModule.getInstance().thirdLoginByQDT(OPEN_ID, WX_APP, new QDTWebObserver<UnitQDUserInfoRes>() {
            @Override
            public void onSuccess(UnitQDUserInfoRes res) {
                answer[0] = res.getResult().getMobile();
            }

            @Override
            public void onFailure(int errorCode, String errorContent) {
                answer[0] = errorCode;
            }
        });
        assertTrue(waitFor(() -> answer[0] != null));
        return answer;
    }

    @Test
    public void unboundOpenIdBindsAPhoneThenSignsIn() {
        // The first attempt, made before any binding, must be refused with 50002.
        assertEquals(50002, thirdLogin()[0]);

        UserInformation wechat = new UserInformation();
        wechat.setUname(OPEN_ID);
        wechat.setAppId(WX_APP);
        wechat.setNickName("微信用户");
        // A bare activity set up by Robolectric serves only as the context that start needs.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The UserInformation carries the open id and app id, which the bind screen receives with
        // the phone.
        LoginBindPhoneActivity.start(caller, wechat);
        LoginBindPhoneActivity bind = show(nextStarted(), LoginBindPhoneActivity.class);
        type(bind, R.id.edt_qd_login_phone, PHONE);
        tap(bind, R.id.btn_qd_login);

        LoginMessageActivity code = show(nextStarted(), LoginMessageActivity.class);
        ((VerificationCodeView) code.findViewById(R.id.vc_verify)).getEditText().setText(UserApi.codeSent(PHONE, 2));
        idle();
        // The saved user appearing in UserDBHelper means the bind and the login have finished.
        assertTrue(waitFor(() -> UserDBHelper.getInstance().getUserInfo() != null));
        assertEquals(PHONE, UserDBHelper.getInstance().getUserInfo().getMobile());

        // The same open id now signs in, and the answer is the bound phone.
        assertEquals(PHONE, thirdLogin()[0]);
    }
}
