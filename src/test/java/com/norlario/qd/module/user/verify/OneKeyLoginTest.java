/*
 * Checks that a carrier token from UserApi signs in once through UserNewModule.loginByToken and is
 * refused when used again. loginByToken waits for the answer and returns the mobile as a String on
 * success, or the error code as an Integer on failure. Each assertEquals therefore compares
 * against one of the two kinds.
 */
package com.norlario.qd.module.user.verify;

import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.user.api.UserNewModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInBackend;
import server.user.UserApi;

/**
 * One-key login. The token the carrier's page hands over signs in the phone it stands for,
 * once; a token used again is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OneKeyLoginTest {

    private static final String PHONE = "13900000025";

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    private static Object loginByToken(String token) {
        // The one-element array carries the callback's answer out, and null means no answer has
        // arrived yet.
        Object[] answer = new Object[1];
        UserNewModule.getInstance().loginByToken(token, new BaseHttpObserver<BaseResBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserInfo> response) {
                answer[0] = response.getResult().getMobile();
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = code;
            }
        });
        assertTrue(waitFor(() -> answer[0] != null));
        return answer[0];
    }

    @Test
    public void carrierTokenSignsInItsPhoneOnce() {
        String token = UserApi.carrierToken(PHONE);
        assertEquals(PHONE, loginByToken(token));
        // The same token used a second time must fail with 40105, which is boxed to match the
        // Integer the failure stores.
        assertEquals(40105, loginByToken(token));
    }
}
