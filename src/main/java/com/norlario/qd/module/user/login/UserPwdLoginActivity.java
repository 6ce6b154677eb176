/*
 * Phone-and-password sign-in screen that also offers code login, password reset, registration and
 * two social logins (wx, qq). Two text watchers keep the login button in step with the phone and
 * password fields, and the phone watcher also swaps the avatar and the clear icon. A tap on the
 * login button runs onViewClicked, then login, then loginByPwd, which calls
 * UserNewModule.loginPwd; on success it saves the result and hands the origin tag from to
 * gotoMainActivity. The agreement tick in IsSelected gates password, wx and qq login. socialHelper
 * is set in initView, receives onActivityResult data and is cleared in onDestroy.
 */
package com.norlario.qd.module.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.SocialUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.edit.UserPwdEditActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Registered under a route path; the login, saving and navigation helpers it calls (wxLogin,
 * qqLogin, loginSuccessSaveInfo, gotoMainActivity, showVerifyDialog) come from BaseUserActivity.
 */
@Deprecated
@Route(path = "/module_user/login/LoginPwdActivity")
public class UserPwdLoginActivity extends BaseUserActivity {

    @BindView(R2.id.btn_qd_login)
    Button btnQdLogin;
    @BindView(R2.id.user_avatar)
    CircleImageView imageAvatar;
    @BindView(R2.id.btn_qd_login_wx)
    LinearLayout btnQdLoginWx;
    @BindView(R2.id.btn_qd_login_qq)
    LinearLayout btnQdLoginQq;
    @BindView(R2.id.edt_qd_login_phone)
    EditText edtQdLoginPhone;
    @BindView(R2.id.edt_qd_login_pwd)
    EditText edtQdLoginPwd;
    @BindView(R2.id.btn_phone_delete)
    ImageView btnPhoneDelete;
    /**
     * Agreement checkbox drawn as a plain image; its checked state lives in IsSelected, not in the
     * view.
     */
    @BindView(R2.id.cb_qd_ok)
    ImageView cdImage;
    @BindView(R2.id.tv_qd_login_law)
    TextView btnQdLoginLaw;
    @BindView(R2.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    /**
     * Agreement tick state. It starts false, only cb_qd_ok clicks toggle it, and login, wx and qq
     * all refuse with a toast while it is false.
     */
    private Boolean IsSelected = false;
    /**
     * Read from SaveUtils in initView. The phone watcher compares typed text to savePhone to
     * decide whether saveAvatar is shown.
     */
    private String savePhone, saveAvatar;
    /**
     * Origin tag passed on to every post-login helper. init overwrites the default with the
     * intent's "from" extra, and getStringExtra returns null when that extra is missing.
     */
    private String from = "exit";
    /**
     * Re-checks the login button on every password edit, reading the phone field fresh each time.
     */
    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String pwd = s.toString().trim();
            // Same enable rule as the phone watcher: trimmed phone exactly 11 characters and
            // trimmed password of at least 2. For an 11-character phone, password "ab" enables the
            // button and "a" disables it.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(pwd) && pwd.length() > 1) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString().trim();
            // The clear icon is visible whenever the trimmed phone text is non-empty.
            if (!TextUtils.isEmpty(phone)) {
                btnPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnPhoneDelete.setVisibility(View.GONE);
            }
            // At 11 characters, focus jumps to the password field. The saved avatar appears only
            // if the phone equals savePhone; another 11-character number leaves the current image
            // unchanged. Any other length resets the image to the placeholder.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                if (!StringUtils.isEmpty(savePhone) && phone.equals(savePhone)) {
                    ImageLoader.loadImg(UserPwdLoginActivity.this, saveAvatar, R.mipmap.user_login_no, imageAvatar);
                }
                edtQdLoginPwd.requestFocus();
            } else {
                ImageLoader.loadImg(UserPwdLoginActivity.this, "", R.mipmap.user_login_no, imageAvatar);
            }
            // The password is checked here too, so typing the phone after the password still
            // enables the button.
            String pwd = edtQdLoginPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(pwd) && pwd.length() > 1) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int initLayout() {
        return R.layout.user_activity_pwd_login;
    }

    @Override
    public void init() {
        super.init();
        // Runs before initView's listeners are used, so from holds the intent value by the time
        // any login starts.
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.layout_root).init();
        }
        // Kept so onActivityResult and onDestroy can reach the same helper the wx and qq logins
        // use.
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        savePhone = SaveUtils.getString("phone");
        saveAvatar = SaveUtils.getString("avatar");
        if (!StringUtils.isEmpty(savePhone)) {
            // Prefills the last saved phone. The cursor is moved to its end only when the length
            // is at most 11.
            edtQdLoginPhone.setText(savePhone);
            if (savePhone.length() <= 11) {
                edtQdLoginPhone.setSelection(savePhone.length());
            }
            btnPhoneDelete.setVisibility(View.VISIBLE);
        }
        // Loads the saved avatar with user_login_no as the placeholder resource, whether or not a
        // phone was saved.
        ImageLoader.loadImg(UserPwdLoginActivity.this, saveAvatar, R.mipmap.user_login_no, imageAvatar);
        // 用户协议
        btnQdLoginLaw.setOnClickListener(v -> PolicyWebActivity.openPolicyWebActivity(activity, "https://policy.example/appweb/userProtocol", "用户协议"));
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyWebActivity.openPolicyWebActivity(activity, "https://policy.example/appweb/newPrivacyPolicy", "隐私条款");
            }
        });
        // On a fresh instance IsSelected is false here, so the unchecked icon is shown.
        if (IsSelected) {
            cdImage.setImageResource(R.mipmap.user_icon_check);
        } else {
            cdImage.setImageResource(R.mipmap.user_icon_unchecked);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        setTextWatcher();
    }

    /**
     * Attached from initListener after the base listener setup.
     */
    private void setTextWatcher() {
        edtQdLoginPhone.addTextChangedListener(phoneTextWatcher);
        edtQdLoginPwd.addTextChangedListener(pwdTextWatcher);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.back, R2.id.btn_qd_login, R2.id.btn_phone_delete, R2.id.cb_qd_ok, R2.id.btn_code_login,
            R2.id.btn_qd_forget_pwd, R2.id.btn_qd_login_register, R2.id.btn_qd_login_wx, R2.id.btn_qd_login_qq})
    public void onViewClicked(View view) {
        // A click that BtnUtil reports as too fast is logged and dropped, so one double tap cannot
        // fire two requests or open two screens.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.cb_qd_ok) {
            // Flipping the tick swaps the icon and sets the enabled state of the login, wx and qq
            // buttons to match it.
            IsSelected = !IsSelected;
            if (IsSelected) {
                cdImage.setImageResource(R.mipmap.user_icon_check);
            } else {
                cdImage.setImageResource(R.mipmap.user_icon_unchecked);
            }
            btnQdLogin.setEnabled(IsSelected);
            btnQdLoginWx.setEnabled(IsSelected);
            btnQdLoginQq.setEnabled(IsSelected);
        } else if (view.getId() == R.id.btn_qd_login) {
            login();
        } else if (view.getId() == R.id.btn_code_login) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            // The phone is handed to UserCodeLoginActivity only when it has 11 characters;
            // otherwise that screen opens with no extras.
            if (!StringUtil.isEmptyStr(phone) && phone.length() == 11) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                startActivity(UserCodeLoginActivity.class, bundle);
            } else {
                startActivity(UserCodeLoginActivity.class);
            }
        } else if (view.getId() == R.id.btn_phone_delete) {
            edtQdLoginPhone.requestFocus();
            // Clearing the text fires phoneTextWatcher, which hides the clear icon and disables
            // the login button.
            edtQdLoginPhone.setText("");
            ImageLoader.loadImg(UserPwdLoginActivity.this, "", R.mipmap.user_login_no, imageAvatar);
        } else if (view.getId() == R.id.btn_qd_forget_pwd) {
            Bundle bundle = new Bundle();
            bundle.putInt("activityType", 1);
            startActivity(UserPwdEditActivity.class, bundle);
        } else if (view.getId() == R.id.btn_qd_login_register) {
            startActivity(UserRegisterActivity.class);
        } else if (view.getId() == R.id.btn_qd_login_wx) {
            // Both social logins need the agreement tick first and receive the origin tag.
            if (!IsSelected) {
                ToastUtils.showShort("请勾选《便捷青岛用户协议》");
                return;
            }
            wxLogin(from);
        } else if (view.getId() == R.id.btn_qd_login_qq) {
            if (!IsSelected) {
                ToastUtils.showShort("请勾选《便捷青岛用户协议》");
                return;
            }
            qqLogin(from);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach socialHelper only when both the intent data and the helper are non-null.
        if (data != null && socialHelper != null) {
            socialHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The keyboard is hidden before any check, so it closes even when validation fails.
        hideKeyboard();
        if (!IsSelected) {
            ToastUtils.showShort("请勾选《便捷青岛用户协议》");
            return;
        }
        String phone = edtQdLoginPhone.getText().toString().trim();
        // Only the phone length is checked here; the trimmed password is sent as is, so its length
        // rule is enforced only by the button state.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            final String pwd = edtQdLoginPwd.getText().toString().trim();
            loginByPwd(phone, pwd);
        }
    }

    /**
     * 密码登录
     */
    private void loginByPwd(final String phone, final String pwd) {
        // The dialog is dismissed in both callbacks, but only when the activity is still alive.
        LoadingDiaLogUtils.showLoadingDialog(this, "正在登录...");
        UserNewModule.getInstance().loginPwd(phone, pwd, new BaseHttpObserver<BaseResBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserInfo> resBean) {
                // Stops UI and storage work if the screen closed while the request was running.
                if (isFinishing() || isDestroyed())
                    return;
                UMEventUtil.onEventObject(UserPwdLoginActivity.this, "001", "登录");
                // Drops any stored "password" entry before loginSuccessSaveInfo stores the
                // returned user with phone and pwd.
                SaveUtils.remove("password");
                loginSuccessSaveInfo(resBean.getResult(), phone, pwd);
                LoadingDiaLogUtils.dismisDialog();
                // Navigation comes last, after the info is saved and the dialog is dismissed.
                gotoMainActivity(from);
            }

            @Override
            public void onFailure(int status, String failMsg) {
                if (isFinishing() || isDestroyed())
                    return;
                LoadingDiaLogUtils.dismisDialog();
                // Status 40111 opens showVerifyDialog with the server message, phone and from. Any
                // other failure shows failMsg as a toast, but only when it is non-empty.
                if (status == 40111) {
                    showVerifyDialog(failMsg, phone, from);
                } else {
                    if (!StringUtil.isEmptyStr(failMsg))
                        ToastUtils.showShort(failMsg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper obtained in initView once this screen is destroyed.
        if (socialHelper != null) {
            socialHelper.clear();
        }
    }

}
