/*
 * Screen for adding a child to a tree, or editing an existing child when the intent asks for a
 * change. It collects a name, one relation tag and an optional head photo. initData reads intent
 * extras into the presenter's isChange and changeBabyInfo, and in edit mode asks the presenter for
 * the child's data through getChildData. A photo is taken or picked behind a runtime permission
 * check on API 23+. It then passes through a system crop step that writes into resultFile and is
 * shown as a circle. Tapping the right-hand text validates the form, confirms in a dialog and
 * calls the presenter's uploadFile, while buildSuccess opens the tree home and finishes this
 * screen.
 */
package com.norlario.qd.module.tree.ui.addchild;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.R2;
import com.norlario.qd.module.tree.TreeGuideActivity;
import com.norlario.qd.module.tree.TreeHomeActivity;
import com.norlario.qd.module.tree.bean.ChildInfo;
import com.norlario.qd.module.tree.widget.EmojiExcludeFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Description ： 添加小树孩子界面
 */
@Route(path = "/module_tree/AddChildActivity")
public class AddChildActivity extends BaseActivity<AddChildActivity, AddChildPresenter> {

    /**
     * Requested together on API 23 and above before the photo menu opens; if any of them is
     * denied, the settings dialog is shown instead of the menu.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA
    };

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_btn3)
    RelativeLayout right_btn3;
    @BindView(R2.id.right_text)
    TextView right_text;
    @BindView(R2.id.tree_iv_photo)
    ImageView tree_iv_photo;
    @BindView(R2.id.tree_fl_add_child_edit_head_view)
    FrameLayout tree_fl_add_child_edit_head_view;
    @BindView(R2.id.tree_et_name)
    EditText tree_et_name;
    @BindView(R2.id.tree_relation_layout)
    View tree_relation_layout;
    @BindView(R2.id.tree_et_relation)
    EditText tree_et_relation;
    @BindView(R2.id.tree_tv_relation)
    TextView tree_tv_relation;
    @BindView(R2.id.tree_tfl_parents)
    TagFlowLayout tree_tfl_parents;

    /**
     * Request codes for onActivityResult: a pick or a capture result both lead into the crop step,
     * and the third code marks the crop's own result.
     */
    private static final int REQUEST_CAPTURE_PHOTO_CODE = 0;
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_PICKER_AND_CROP = 2;
    //用于保存拍照图片的uri
    private Uri photoTempUri = null;
    /**
     * Destination of the cropped image. It is set before the camera or gallery opens, cleared on
     * any non-OK result and at the start of setChildData, and carried across recreation through
     * the saved instance state.
     */
    File resultFile;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_add_child;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        right_btn3.setVisibility(View.VISIBLE);
        right_text.setText("完成");
        initRecyclerView();
        // Enables the add-relation button only when the text holds something other than spaces; "
        // " trims to empty and keeps it disabled, while "a b" becomes "ab" and enables it.
        tree_et_relation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || TextUtils.isEmpty(s.toString().trim().replace(" ", ""))) {
                    tree_tv_relation.setEnabled(false);
                } else {
                    tree_tv_relation.setEnabled(true);
                }
            }
        });

        // Blocks emoji and caps a custom relation at 10 characters.
        tree_et_relation.setFilters(new InputFilter[]{new EmojiExcludeFilter(),
                new InputFilter.LengthFilter(10)
        });

        // Both fields share one listener that swallows the Enter key, so pressing Enter does
        // nothing in either field.
        tree_et_relation.setOnEditorActionListener(
                onEditorActionListener);
        tree_et_name.setOnEditorActionListener(
                onEditorActionListener);

    }

    @Override
    protected void initData() {
        // isChange from the intent survives only if a changeBaby parcel or a non-empty childId is
        // present; with neither, the screen falls back to add mode. A bare childId is wrapped in a
        // new ChildInfo so the presenter has an id to load.
        if (getIntent() != null) {
            mPresenter.isChange = getIntent().getBooleanExtra("isChange", false);
            mPresenter.changeBabyInfo = getIntent().getParcelableExtra("changeBaby");
            if (mPresenter.changeBabyInfo == null) {
                String childId = getIntent().getStringExtra("childId");
                if (TextUtils.isEmpty(childId)) {
                    mPresenter.isChange = false;
                } else {
                    mPresenter.changeBabyInfo = new ChildInfo();
                    mPresenter.changeBabyInfo.setChildId(childId);
                }
            }
        }
        title.setText(mPresenter.isChange ? "修改小树信息" : "添加小树");
        tree_et_name.setHint(mPresenter.isChange ? R.string.tree_name_change : R.string.tree_name_add);
        // The relation picker is hidden in edit mode, and the relation check in onClick is skipped
        // in that mode as well.
        tree_relation_layout.setVisibility(mPresenter.isChange ? View.GONE : View.VISIBLE);
        if (mPresenter.isChange) {
            // Only edit mode loads existing data; in add mode the form starts empty.
            mPresenter.getChildData();
        }
    }


    /**
     * Sets up the relation tags as a single-choice list seeded from the presenter's RELATION_DATA,
     * with the first tag preselected so a new child starts with a relation.
     */
    private void initRecyclerView() {
        tree_tfl_parents.setMaxSelectCount(1);
        // The adapter is built over this same list, so custom relations appended in onClick become
        // tags too.
        mPresenter.parentsData.addAll(Arrays.asList(mPresenter.RELATION_DATA));
        tree_tfl_parents.setAdapter(new TagAdapter<String>(mPresenter.parentsData) {
            @SuppressLint("ResourceAsColor")
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(AddChildActivity.this).inflate(R.layout.tree_item_add_child_parents, tree_tfl_parents, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public void onSelected(int position, View view) {
                // Marks the tag view selected so its state shows, and takes focus away from the
                // custom relation field once a tag is picked.
                view.setSelected(true);
                super.onSelected(position, view);
                tree_et_relation.clearFocus();
            }

            @Override
            public void unSelected(int position, View view) {
                view.setSelected(false);
                super.unSelected(position, view);
            }
        });
        tree_tfl_parents.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        tree_tfl_parents.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // Position 0 is the default selection.
        tree_tfl_parents.getAdapter().setSelectedList(new int[]{0});
    }

    @Override
    protected AddChildPresenter createPresenter() {
        return new AddChildPresenter(this, this);
    }

    /**
     * Single handler for the four bound clicks; the binding attaches it to the same views by R.id,
     * which is why the branches compare against R.id values.
     */
    @OnClick({R2.id.back, R2.id.right_text, R2.id.tree_iv_photo, R2.id.tree_tv_relation})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tree_iv_photo) {
            // On API 23+ the menu waits for the runtime grant; below that the permissions come
            // with installation, so the menu opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission(needPermissions);
            } else {
                showSelectPictureMenu();
            }
        } else if (id == R.id.tree_tv_relation) {
            // Spaces are stripped, so " big sis " becomes "bigsis". A duplicate of an existing tag
            // is rejected with a toast; otherwise it is appended and selected as the last
            // position.
            String tx = tree_et_relation.getText().toString().trim().replace(" ", "");
            if (mPresenter.parentsData.contains(tx)) {
                ToastUtils.showShort(R.string.tree_relative_tip);
                return;
            }
            mPresenter.parentsData.add(tx);
            tree_et_relation.setText("");
            tree_tfl_parents.getAdapter().setSelectedList(new int[]{mPresenter.parentsData.size() - 1});
        } else if (id == R.id.right_text) {
            // is and content record the first failed check: an empty name, or, in add mode only,
            // no selected relation. The dialog shows that message and returns before anything is
            // saved.
            boolean is = false;
            String content = "";
            if (TextUtils.isEmpty(tree_et_name.getText())) {
                is = true;
                content = Utils.getApp().getString(R.string.tree_name_add);
            } else if (!mPresenter.isChange && getRelationPosition() == -1) {
                is = true;
                content = "请选择与孩子关系";
            }
            if (is) {
                new WalletCommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage(content)
                        .setCloseButtonVisible(true)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                return;
            }
            saveData();
        }
    }

    /**
     * Both branches only ask for confirmation, and the upload starts from the dialog's positive
     * button; edit mode adds a cancel button, add mode a close button.
     */
    public void saveData() {
        if (mPresenter.isChange) {
            new WalletCommonDialog.Builder(this)
                    .setMessage("确定要修改小树信息吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.uploadFile();
                        }
                    }).show();
        } else {
            new WalletCommonDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("保存小树信息，建立亲子树啦！")
                    .setCloseButtonVisible(true)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.uploadFile();
                        }
                    }).show();
        }
    }

    /**
     * Add mode also finishes the guide screen through AppManager before the toast. Both modes then
     * open the tree home for treeId and finish this screen.
     */
    public void buildSuccess(String treeId) {
        if (mPresenter.isChange) {
            ToastUtils.showToast(this, "更新小树信息成功！");
        } else {
            // 关闭其他和建树相关的Activity，跳转到小树主页
            AppManager.getAppManager().finishActivity(TreeGuideActivity.class);
            ToastUtils.showToast(this, "建树成功！快来看看亲子树吧！");
        }
        TreeHomeActivity.goToTreeHome(this, treeId);
        finish();
    }


    /**
     * A grant opens the picture menu; a denial shows showSettingDialog, which can send the user to
     * system settings. RuntimeRationale is given the rationale step.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showSelectPictureMenu();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showSettingDialog(AddChildActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * The message lists the denied permissions by readable name, one per line.
     * setCancelable(false) means only the two buttons close the dialog.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Opens the app's permission settings. Nothing is retried on return, so the user taps the
     * photo again to continue.
     */
    private void setPermission() {
        AndPermission.with(this).runtime().setting().onComeback(new Setting.Action() {
            @Override
            public void onAction() {

            }
        }).start();
    }

    /**
     * Shows the bottom sheet with a dimmed background; moveUpToKeyboard(false) keeps it from
     * shifting above an open keyboard.
     */
    public void showSelectPictureMenu() {
        SelectPopup popup = new SelectPopup(this);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Bottom sheet with take-photo, album and cancel rows; each row dismisses the sheet after
     * running its action.
     */
    private class SelectPopup extends BottomPopupView {
        public SelectPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_select_photo_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tree_tv_take_photo).setOnClickListener(v -> {
                takePhoto();
                dismiss();
            });

            findViewById(R.id.tree_tv_select_from_album).setOnClickListener(v -> {
                selectFromAlbum();
                dismiss();
            });

            findViewById(R.id.tree_tv_cancel).setOnClickListener(v -> {
                dismiss();
            });

        }
    }

    /**
     * 本地相册选择图片
     */
    private void selectFromAlbum() {
        // A fresh time-stamped file in the app's external cache is chosen as the crop destination
        // before the gallery opens. Its URI is also passed as EXTRA_OUTPUT on the pick intent.
        Intent intentPick = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        resultFile = new File(PathUtils.getExternalAppCachePath()
                + File.separator + TimeUtils.getNowString() + ".png");
        intentPick.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(this, resultFile));
        startActivityForResult(intentPick, REQUEST_PICK_IMAGE);
    }

    /**
     * resultFile is again the crop destination, while the camera itself writes to a fixed
     * head_photo.png that is reused on every capture.
     */
    protected void takePhoto() {
        if (hasCamera()) {
            resultFile = new File(PathUtils.getExternalAppCachePath()
                    + File.separator + TimeUtils.getNowString() + ".png");
            // mkdir creates only this last directory level.
            File takePhoto = new File(Environment.getExternalStorageDirectory() + "/com.norlario.qd.module.qdt");
            if (!takePhoto.exists()) {
                takePhoto.mkdir();
            }
            // Kept in a field because the capture result may arrive without a data Uri;
            // onActivityResult then falls back to this one.
            photoTempUri = getUriForFile(this, new File(takePhoto.getAbsolutePath() + "/head_photo.png"));
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoTempUri);
            startActivityForResult(intentCapture, REQUEST_CAPTURE_PHOTO_CODE);
        } else {
            ToastUtils.showShort("未找到相机");
        }
    }

    /**
     * True when at least one activity can handle the image-capture intent.
     */
    Boolean hasCamera() {
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intentCapture, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    /**
     * Keeps resultFile's path and photoTempUri across recreation, which can happen while the
     * camera or crop app is in front. Without this, the result would arrive with both fields null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (resultFile != null) {
            outState.putString("resultFile", resultFile.getPath());
        }
        outState.putParcelable("photoTempUri", photoTempUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("resultFile");
        if (path != null) {
            resultFile = new File(path);
        }
        photoTempUri = savedInstanceState.getParcelable("photoTempUri");
    }

    /**
     * Two-step flow. A pick or capture result is forwarded to a crop activity, and the crop result
     * is decoded from resultFile into the avatar. Any cancelled or failed step clears resultFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            resultFile = null;
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_CAPTURE_PHOTO_CODE) {
            // Gallery picks return their URI in data; when a capture returns none, the stored
            // photoTempUri is used.
            Uri uri = data != null && data.getData() != null ? data.getData() : photoTempUri;
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // Aspect 30:30 is a 1:1 square, and the crop is written as 600 by 600 pixels to
            // resultFile instead of being returned in the intent.
            intent.putExtra("aspectX", 30);
            intent.putExtra("aspectY", 30);
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(resultFile));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            // From API 24 the input may be a FileProvider content URI, so the crop app is granted
            // read access to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // A chooser wraps the crop intent so the user picks which app performs it.
            startActivityForResult(Intent.createChooser(intent, "裁剪图片"), REQUEST_PICKER_AND_CROP);
        } else if (requestCode == REQUEST_PICKER_AND_CROP) {
            if (resultFile != null) {
                try {
                    // Decoded at half size, so a 600x600 crop becomes 300x300, and Glide then
                    // crops it to a circle. Exceptions are only printed, leaving the previous
                    // avatar in place.
                    Bitmap bitmap = comPressBitmap(resultFile.getAbsolutePath());
                    Glide.with(this)
                            .load(bitmap)
                            .apply(new RequestOptions().circleCrop())
                            .into(tree_iv_photo);

                    // Showing the edit overlay signals that a photo is now set.
                    tree_fl_add_child_edit_head_view.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //compatible android 7.0
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private Uri getUriForFile24(Context context, File file) {
        //自动以文件路径供provider 使用

        return FileProvider.getUriForFile(context
                , context.getPackageName() + ".fileProvider", file);

    }

    /**
     * inSampleSize 2 halves each side, leaving a quarter of the pixels. decodeFile returns null
     * when the file can't be decoded.
     */
    private Bitmap comPressBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        options.inSampleSize = 2;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns the first selected tag index, or -1 when nothing is selected. setMaxSelectCount(1)
     * keeps at most one index in the set.
     */
    public int getRelationPosition() {
        if (tree_tfl_parents.getSelectedList() == null ||
                tree_tfl_parents.getSelectedList().isEmpty()) {
            return -1;
        }
        Object[] a = tree_tfl_parents.getSelectedList().toArray();
        if (a != null && a.length > 0) {
            return (int) a[0];
        }
        return -1;
    }

    /**
     * Returns true only when a KeyEvent with Enter arrives, marking it handled. Editor actions
     * with no KeyEvent, such as IME action buttons, return false and keep their default handling.
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (event == null) {
                return false;
            }
            return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
    };

    /**
     * 设置宝宝信息。
     */
    public void setChildData(ChildInfo addChildInfo) {
        // resultFile is reset first, so it refers only to a local file given in this ChildInfo. A
        // null info clears the form. Otherwise a local result path wins over the remote image URL,
        // and with neither the add-picture placeholder shows and the edit overlay hides.
        resultFile = null;
        if (addChildInfo == null) {
            tree_et_name.setText("");
            tree_iv_photo.setImageResource(R.mipmap.tree_ic_add_pic);
            tree_fl_add_child_edit_head_view.setVisibility(View.GONE);
        } else {
            tree_et_name.setText(addChildInfo.getName());
            if (!TextUtils.isEmpty(addChildInfo.getResultFilePath())) {
                Bitmap bitmap = comPressBitmap(addChildInfo.getResultFilePath());
                Glide.with(this)
                        .load(bitmap)
                        .apply(new RequestOptions().circleCrop())
                        .into(tree_iv_photo);
                resultFile = new File(addChildInfo.getResultFilePath());
                tree_fl_add_child_edit_head_view.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(addChildInfo.getImage())) {
                tree_fl_add_child_edit_head_view.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImg(this, addChildInfo.getImage(), R.mipmap.tree_ic_add_pic, tree_iv_photo);
            } else {
                tree_iv_photo.setImageResource(R.mipmap.tree_ic_add_pic);
                tree_fl_add_child_edit_head_view.setVisibility(View.GONE);
            }
        }
    }
}
