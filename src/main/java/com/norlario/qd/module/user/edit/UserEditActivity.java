/*
 * Lets the signed-in user view their profile and change their avatar and nickname. The avatar path
 * runs through onActivityResult in stages. The picture menu starts the camera (writing to
 * tempFile) or the gallery, and either result is passed to UserClipImageActivity. The cropped file
 * it returns is shown, converted to a string and uploaded with UserNewModule; on success the
 * returned URL is stored in UserDBHelper and an event is sent over EventBus. The nickname row
 * opens UserEditInfoActivity, whose reply with result code 400 updates the label, and tempFile is
 * kept across recreation through the saved instance state.
 */
package com.norlario.qd.module.user.edit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.FileUtil;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.SelectDialog;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * Registered under this ARouter path so that other modules can open the screen by path.
 */
@Route(path = "/module_user/edit/UserEditActivity")
public class UserEditActivity extends BaseUserActivity {

    @BindView(R2.id.circleiv_head)
    CircleImageView mCircleHead;
    /**
     * Assigned in initView; the picture menu, the FileProvider call and the nickname Intent all
     * use it.
     */
    private Context context;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.tv_telphone)
    TextView mTvTelPhone;
    @BindView(R2.id.title)
    TextView mTvTitle;
    /**
     * File the camera writes into; it is read back when the REQUEST_CAPTURE result arrives.
     */
    private File tempFile;

    /**
     * Also used as the request code for the nickname editor, whose reply is told apart by its
     * result code 400.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;//调用图片裁剪页面的请求码
    private static final int PERMISSION_REQUEST_CODE = 0;
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };

    @Override
    protected int initLayout() {
        return R.layout.user_activity_edit;
    }

    @Override
    public void initView() {
        context = this;
        mTvTitle.setText("编辑个人资料");
        // Without a stored user there is nothing to show, so the screen closes.
        UserInfo bean = UserDBHelper.getInstance().getUserInfo();
        if (bean != null) {
            mTvNickname.setText(bean.getNickName());
            // The nickname label is made unfocusable; changes go through UserEditInfoActivity
            // instead.
            mTvNickname.setCursorVisible(false);
            mTvNickname.setFocusable(false);
            mTvNickname.setFocusableInTouchMode(false);
            mTvTelPhone.setText(bean.getMobile());
            ImageLoader.loadImg(this,bean.getUserAvatar(), R.mipmap.user_login_no, this.mCircleHead);
        } else {
            finish();
        }
    }

    private boolean isNeedCheck = true;

    @OnClick({R2.id.back,R2.id.llt_userimg, R2.id.llt_nickname, R2.id.llt_telphone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.llt_userimg) {
            UMEventUtil.onEventObject(UserEditActivity.this, "2008010", "");
            // Both branches end in showSelectPictureMenu, because requestPermission opens the menu
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission(needPermissions);
            } else {
                showSelectPictureMenu();
            }
        } else if (view.getId() == R.id.llt_nickname) {
            UMEventUtil.onEventObject(UserEditActivity.this, "2008011", "");
            Intent intent = new Intent(context, UserEditInfoActivity.class);
            // The editor answers with result code 400 and a "nickname" extra, which is handled
            // before the switch in onActivityResult.
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else if (view.getId() == R.id.llt_telphone) {
        }
    }


    private void requestPermission(String... permissions) {
        showSelectPictureMenu();
    }

    public void showSettingDialog(Context context, final List<String> permissions) {
        // No dialog is built while the activity is finishing.
        if (isActivityFinish()) {
            return;
        }
        List<String> permissionNames = Permission.transformText(context, permissions);
        // Permission names are turned into readable text and joined one per line into the message.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        // Not cancelable: the user must pick Settings, which calls setPermission, or Cancel, which
        // does nothing.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> setPermission())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .show();
    }

    private void setPermission() {
        // Opens the system permission settings page for the app; nothing runs when the user comes
        // back.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(() -> {
                })
                .start();
    }


    /**
     * 显示拍照/相册选择菜单
     */
    public void showSelectPictureMenu() {
        new SelectDialog(context).builder()
                .setCancelable(true)
                .setTitle("请选择操作")
                .setCanceledOnTouchOutside(true)
                .addSelectItem("拍照", SelectDialog.SelectItemColor.Blue, item -> {
                    // code records the choice: 1 for camera, 2 for gallery.
                    code = 1;
                    gotoCamera();
                }).addSelectItem("从相册选择", SelectDialog.SelectItemColor.Blue, item -> {
            code = 2;
            gotoPhoto();
        }).show();
    }


    private void gotoPhoto() {
        Log.d("UserEdit", "*****************打开图库********************" );
        // Wraps the pick Intent in a chooser over external image content; the chosen image's Uri
        // comes back in data for REQUEST_PICK.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), REQUEST_PICK);
    }
    private int code = 1;

    private void gotoCamera() {
        Log.d("UserEdit", "*****************打开相机********************" );
        // Each shot gets a new file, named from the current milliseconds, under an image folder on
        // external storage.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, handing a file Uri to another app throws FileUriExposedException. A
        // FileProvider content Uri is used instead, with write permission granted to the camera
        // app; the authority string must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri outUri = FileProvider.getUriForFile(context, "com.welrator.coband.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        // Checked for every request code: only UserEditInfoActivity returns 400, carrying the new
        // nickname.
        if (resultCode == 400 && data != null) {
            mTvNickname.setText(data.getStringExtra("nickname"));
        }
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The camera writes to EXTRA_OUTPUT, so the image is read from tempFile rather
                    // than from data.
                    Uri resultUri = Uri.fromFile(tempFile);
                    gotoClipActivity(resultUri);
                }
                break;
            case REQUEST_PICK://调用相册后返回
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // data is read only on RESULT_OK, when the gallery returns the picked image's
                    // Uri.
                    Uri resultUri = data.getData();
                    gotoClipActivity(resultUri);
                }
                break;
            case REQUEST_CROP_PHOTO://调用剪裁后返回
                if (resultCode == android.app.Activity.RESULT_OK) {
                    Uri resultUri = data.getData();
                    if (resultUri == null) {
                        return;
                    }
                    // The crop screen returns a file Uri; it is mapped to a path, decoded and
                    // shown at once, before the upload finishes.
                    final String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), resultUri);

                    LogUtils.e("cropImagePath " + cropImagePath);
                    bitmap = BitmapFactory.decodeFile(cropImagePath);
                    mCircleHead.setImageBitmap(bitmap);
                    // CommonUtils.getImageStr turns the file into a string, and line breaks are
                    // removed before it is sent.
                    String photoStr = CommonUtils.getImageStr(cropImagePath).replace("\n", "");
                    UserNewModule.getInstance().editUserAvatar(photoStr, new UserBaseHttpObserver<BaseResBean<String>>() {
                        @Override
                        public void onSuccess(BaseResBean<String> bean) {
                            // Callbacks may arrive after the screen has closed, so updates run
                            // only while the activity is alive.
                            if (!isFinishing() && !isDestroyed()) {
                                // The result holds the new avatar URL. It replaces the stored one,
                                // is saved locally and passed with the mobile to saveUserInfo, and
                                // the head image is reloaded from it.
                                String url = bean.getResult();
                                UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
                                userInfo.setUserAvatar(url);
                                UserDBHelper.getInstance().saveUserInfo(userInfo);
                                saveUserInfo(userInfo.getMobile(), url);
                                ImageLoader.loadImg(UserEditActivity.this, userInfo.getUserAvatar(), R.mipmap.user_login_no, mCircleHead);
                                ToastUtils.showShort("头像修改成功");
                                EventBusUtils.sendEvent(new Event<Integer>(5001));
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            if (!isFinishing() && !isDestroyed()) {
                                // A toast is shown only for a non-empty message with a code other
                                // than 200.
                                if (code != 200 && !StringUtil.isEmptyStr(message)) {
                                    ToastUtils.showShort(message);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    public void gotoClipActivity(Uri uri) {
        // A null Uri is ignored, so no crop screen opens.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, UserClipImageActivity.class);
        // type 1 makes the crop screen use its first clip layout.
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed. Saving the path lets
        // onRestoreInstanceState rebuild tempFile before the REQUEST_CAPTURE result is handled.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onRestart() {
        // Refreshes the phone number and nickname from the stored user on return, such as after
        // the nickname editor has saved a new name.
        super.onRestart();
        UserInfo bean = UserDBHelper.getInstance().getUserInfo();
        if (bean != null) {
            mTvTelPhone.setText(bean.getMobile());
            mTvNickname.setText(bean.getNickName());
        }
    }
}
