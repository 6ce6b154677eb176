/*
 * Checks that UserDBHelper saves the signed-in user both in memory and under the "user" key of
 * SaveUtils. The user is read back through the helper's getters, and the database record inserted
 * through DBHelper is read through BaseBusiness.getUserInfo. A single clearUserInfo call then must
 * empty all of them and also reset Constant.isGOVFaceFlag. assertRouteRequested polls the main
 * looper for either a started activity or a toast that names the route path, with latestToastText
 * and collectText gathering the toast's text from its view tree.
 */
package com.norlario.qd.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.adffice.library.dbhelper.DBHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The logged-in user is kept in memory and in storage under "user", the local user record
 * in the database; clearing removes both. The real-name and face helpers open the ID-card or the
 * face route by the user's flags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserDBHelperTest {

    private Application app;
    /**
     * A singleton shared by every test in the class, which is why setUp clears it before each one.
     */
    private final UserDBHelper helper = UserDBHelper.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ARouter has to be initialised with the application before any route is built or
        // followed.
        ARouter.init(app);
        helper.clearUserInfo();
    }

    /**
     * Every field is fixed except the face flag, which is the value getFaceAuthFlag is expected to
     * return.
     */
    private UserInfo user(int faceAuthFlag) {
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        user.setAccessToken("token-1");
        user.setMobile("13800000000");
        user.setUserAvatar("https://cdn.example/a.png");
        user.setFaceAuthFlag(faceAuthFlag);
        return user;
    }

    @Test
    public void savedUserIsStoredAndClearedTogetherWithItsRecord() {
        helper.saveUserInfo(user(1));
        UserInformation record = new UserInformation();
        record.setPhone("13800000000");
        record.setNickName("用户0000");
        // The record is stored apart from the saved user; BaseBusiness.getUserInfo below returns
        // its phone, and clearing must remove it too.
        DBHelper.getInstance().insert(record);

        UserInfo stored = SaveUtils.getObject("user", UserInfo.class);
        assertEquals("token-1", stored.getAccessToken());
        assertEquals("10001", helper.getUserId());
        assertEquals("13800000000", helper.getPhone());
        assertEquals("https://cdn.example/a.png", helper.getUserAvatar());
        assertEquals(1, helper.getFaceAuthFlag());
        assertEquals("13800000000", BaseBusiness.getUserInfo().getPhone());

        // Setting the flag to true first lets the last assertion show that clearUserInfo resets it
        // to false.
        Constant.isGOVFaceFlag = true;
        helper.clearUserInfo();
        assertNull(helper.getUserInfo());
        assertNull(SaveUtils.getObject("user", UserInfo.class));
        // Once cleared, getUserId returns an empty string rather than null, and getFaceAuthFlag
        // returns 0.
        assertEquals("", helper.getUserId());
        assertEquals(0, helper.getFaceAuthFlag());
        assertNull(BaseBusiness.getUserInfo());
        assertEquals(false, Constant.isGOVFaceFlag);
    }

    /**
     * The started screen when the route is registered, else ARouter's lost-route notice names it.
     */
    private void assertRouteRequested(String path, String screen) {
        // ARouter runs its interceptors on a worker thread: wait for the navigation to end
        for (int i = 0; i < 100; i++) {
            // Each of up to 100 rounds, about 5 seconds at 50 ms apiece, runs posted main-thread
            // work and then checks for a started activity or a toast. Whichever appears first ends
            // the wait.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                // The class name is the failure message, so a mismatch reports which screen was
                // actually started.
                assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().endsWith(screen));
                return;
            }
            // A path with no registered route ends in a toast naming it, and that also counts as
            // the route having been requested.
            if (latestToastText().contains(path)) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrowing the interruption as an AssertionError fails the test and keeps the
                // method free of checked exceptions.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(path + " was not requested");
    }

    /** The text of the latest toast, whether set on the toast or shown in its own view. */
    private static String latestToastText() {
        // String.valueOf turns a missing toast text into "null" instead of throwing. Text found in
        // the toast's own view is appended after it, each piece after a space.
        StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            collectText(toast.getView(), text);
        }
        return text.toString();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text after a space. Leaf views
     * that are not TextViews add nothing.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
