package com.norlario.qd.module.face.baiduface;

import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.setting.UserPwdShiRenActivity;
import com.norlario.qd.module.user.setting.UserPwdShiRenFaileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInBackend;

/**
 * The face route's interceptor asks the server's failure check first (forgotten pay
 * password: "开始人脸识别"). With the face check failed three times in a row the check refuses,
 * and the failure page shows the server's reason instead of the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FaceFailCheckTest {

    private static final String PHONE = "13900000036";

    @Before
    public void setUp() {
        StandInBackend.start();
        // Camera permission is granted up front, so the liveness screen of the second test starts
        // as if the user had allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfo user = new UserInfo();
        user.setMobile(PHONE);
        user.setUserId(PHONE);
        // The token comes from the backend's sign-in for this phone; the user id is set to the
        // same number.
        user.setAccessToken(StandInBackend.signIn(PHONE));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void failedFaceChecksStopAtTheFailurePage() {
        // A one-element array holds the count because the anonymous observer can only capture
        // effectively final locals.
        int[] failed = new int[1];
        for (int i = 0; i < 3; i++) {
            // Only onFailure counts, so a call that succeeded would leave the count short of 3 and
            // the wait would fail.
            AppModuleCoreNew.getInstance().inputFaceInfo(true, true, "blurred", "", new BaseHttpObserver<BaseResBean<Object>>() {
                @Override
                public void onSuccess(BaseResBean<Object> response) {
                }

                @Override
                public void onFailure(int code, String msg) {
                    failed[0]++;
                }
            });
        }
        // This waitFor returns whether the condition held, hence the assertTrue around it.
        assertTrue(waitFor(() -> failed[0] == 3));

        UserPwdShiRenActivity forgot = openRoute("/module_user/UserPwdShiRenActivity", UserPwdShiRenActivity.class);
        assertEquals("开始人脸识别", ((TextView) forgot.findViewById(R.id.tv_shiRen)).getText().toString());
        tap(forgot, R.id.tv_shiRen);
        // The screen the tap started is built as the failure page; its description text is the
        // server's reason.
        UserPwdShiRenFaileActivity failure = show(nextStarted(), UserPwdShiRenFaileActivity.class);
        assertEquals("人脸认证失败次数过多，请明日再试",
                ((TextView) failure.findViewById(R.id.tv_shiren_desc)).getText().toString());
        assertEquals("我知道啦", ((TextView) failure.findViewById(R.id.tv_shiRen)).getText().toString());
    }

    @Test
    public void aCheckThatEndsWithoutACropImageClosesTheCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)
                .putExtra("isOnlyFace", true).putExtra("eventCode", 9004);
        FaceLivenessExpActivity camera = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        // Completion is reported with OK status but no crop image: an empty string, two nulls and
        // 0.
        camera.onLivenessCompletion(FaceStatusNewEnum.OK, "", null, null, 0);
        assertTrue(camera.isFinishing());
        // The stored face image stays empty, so nothing from the ended check was saved.
        assertEquals("", UserDBHelper.getInstance().getFaceBase64());
    }
}
