/*
 * Checks profile editing on UserEditActivity against StandInBackend. setUp saves a user with an
 * old nickname and a backend-issued token. The first test reaches the screen by route, saves a
 * nickname through UserEditInfoActivity, then feeds a gallery pick and a crop result back so the
 * avatar is uploaded. The second test starts a camera capture, recreates the screen as Android
 * would, and checks that the photo still reaches the crop step. Results are read from UserDBHelper
 * and the latest toast.
 */
package com.norlario.qd.module.user.edit;

import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.tap;
import static com.norlario.qd.module.user.UserScreens.toastText;
import static com.norlario.qd.module.user.UserScreens.type;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInBackend;

/**
 * Edit the profile. From the route /module_user/edit/UserEditActivity the nickname editor
 * saves a new nickname, and a picture picked in the gallery and cropped is uploaded as the new
 * avatar; both are stored with the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EditProfileTest {

    private static final String PHONE = "13900000029";

    @Before
    public void setUp() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(PHONE);
        user.setUserId(PHONE);
        // A different starting nickname makes the later stored value prove that the save happened.
        user.setNickName("旧昵称");
        user.setAccessToken(StandInBackend.signIn(PHONE));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        UserEditActivity screen = openRoute("/module_user/edit/UserEditActivity", UserEditActivity.class);
        tap(screen, R.id.llt_nickname);
        // The nickname editor is started for a result, so its intent is taken from the for-result
        // queue and shown.
        UserEditInfoActivity editor = show(shadowOf(screen).getNextStartedActivityForResult().intent, UserEditInfoActivity.class);
        type(editor, R.id.nickname, "青岛小王");
        // right_btn3 is a layout whose first child holds the label, so its text is read through
        // the ViewGroup.
        assertEquals("保存", ((android.widget.TextView) ((android.view.ViewGroup) editor.findViewById(R.id.right_btn3)).getChildAt(0)).getText().toString());
        tap(editor, R.id.right_btn3);
        // The editor closes itself once the backend has accepted the nickname.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("青岛小王", UserDBHelper.getInstance().getUserInfo().getNickName());
        assertTrue(toastText().contains("昵称修改成功"));

        // the avatar: the gallery (in a chooser) picks a picture for the crop screen, whose result is uploaded
        tap(screen, R.id.llt_userimg);
        Phone.click(screen, "从相册选择");
        Uri picked = Phone.pick(screen);
        // The crop screen is started for a result with the gallery's URI as its data.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        // A real 8×8 PNG is written to the cache, so the crop result points at a readable file the
        // upload can send.
        File picture = new File(screen.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the crop result to the screen triggers the upload of the file.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitFor(() -> toastText().contains("头像修改成功")));
        // The stored avatar is the address the backend returned for the upload, not the local file
        // URI.
        assertTrue(UserDBHelper.getInstance().getUserInfo().getUserAvatar().startsWith("https://static.cdn.example/avatar/"));
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsCropped() {
        // Built directly without a route, because only the camera round trip is under test.
        ActivityController<UserEditActivity> controller = Robolectric.buildActivity(UserEditActivity.class).setup();
        UserEditActivity screen = controller.get();
        tap(screen, R.id.llt_userimg);
        Phone.click(screen, "拍照");
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera writes the photo to the URI given in EXTRA_OUTPUT, so the screen must
        // remember it.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Android destroys the screen while the camera app is in front and makes it anew for the result
        UserEditActivity again = controller.recreate().get();
        // The data intent is null because the camera returns nothing beyond writing the file.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        // Only the file names are compared, since the crop URI and the camera URI may use
        // different schemes for the same file.
        assertEquals(new File(photo.getPath()).getName(), crop.getData().getLastPathSegment());
    }
}
