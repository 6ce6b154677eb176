/*
 * Runs the phone and SMS-code login screen, which also offers WX and QQ login, registration and
 * the policy pages. init reads the `from` and `phone` extras. initView fills in the phone from the
 * extra or a saved value, shows the saved avatar when the phones match, and creates a 60-second
 * countdown for the code button. Two text watchers enable the login button only when the phone is
 * 11 characters and the code is longer than 3. Click handling passes through a fast-click guard,
 * and the agreement toggle `isSelected` gates code requests and every login path. Network calls go
 * straight to UserNewModule, and each callback first returns early if the activity is finishing or
 * destroyed.
 */
package com.norlario.qd.module.user.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norlario.qd.core.utils.TimeCount;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户登录
 */
@Deprecated
public class UserCodeLoginActivity extends BaseUserActivity {

    @BindView(R2.id.btn_qd_login_get_code)
    TextView btnQdLoginGetCode;
    @BindView(R2.id.edt_qd_login_phone)
    EditText edtQdLoginPhone;
    @BindView(R2.id.edt_qd_login_code)
    EditText edtQdLoginCode;
    @BindView(R2.id.btn_qd_login)
    Button btnQdLogin;
    @BindView(R2.id.btn_phone_delete)
    ImageView btnPhoneDelete;
    @BindView(R2.id.btn_qd_login_wx)
    LinearLayout btnQdLoginWx;
    @BindView(R2.id.btn_qd_login_qq)
    LinearLayout btnQdLoginQq;
    @BindView(R2.id.civ_user_avatar)
    CircleImageView imageAvatar;
    /**
     * Read from saved storage in initView; later compared with the typed phone to decide whether
     * to show saveAvatar.
     */
    private String savePhone;
    private String saveAvatar;
    /**
     * Created in initView; sendVerCode starts it, and a failed code request or onDestroy stops it.
     */
    private TimeCount timeCount;
    @BindView(R2.id.cb_qd_ok)
    ImageView cdImage;
    @BindView(R2.id.tv_law)
    TextView btnQdLoginLaw;
    @BindView(R2.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    /**
     * Agreement checkbox state; it starts false, so code requests and all logins are refused until
     * the box is tapped.
     */
    private Boolean isSelected = false;
    private String loginPhone;
    /**
     * Passed to the social logins and to gotoMainActivity. init replaces it with the extra
     * whenever an intent exists, which gives null if the extra is absent.
     */
    private String from = "exit";

    @Override
    protected int initLayout() {
        return R.layout.user_activity_code_login;
    }

    @Override
    public void init() {
        super.init();
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            loginPhone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initView() {
        //沉浸式状态栏下为标题栏留出顶部间距
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(2131427426).init();
        }
        // 60 * 1000 = 60000 ms in total with 1000 ms steps, so the countdown runs for 60 ticks.
        timeCount = new TimeCount(60 * 1000, 1000, btnQdLoginGetCode, edtQdLoginCode);
        //QQ、WX登录
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        savePhone = SaveUtils.getString("phone");
        saveAvatar = SaveUtils.getString("avatar");
        // A phone passed in the intent wins over the saved phone. The cursor is moved to the end
        // only when the text is at most 11 characters.
        if (StringUtils.isEmpty(loginPhone)) {
            if (!StringUtils.isEmpty(savePhone)) {
                edtQdLoginPhone.setText(savePhone);
                if (savePhone.length() <= 11) {
                    edtQdLoginPhone.setSelection(savePhone.length());
                }
                btnPhoneDelete.setVisibility(View.VISIBLE);
            }
        } else {
            edtQdLoginPhone.setText(loginPhone);
            if (loginPhone.length() <= 11) {
                edtQdLoginPhone.setSelection(loginPhone.length());
            }
            btnPhoneDelete.setVisibility(View.VISIBLE);
            // The saved avatar is shown only when the passed phone equals the saved one; otherwise
            // the avatar view keeps its layout image.
            if (!StringUtils.isEmpty(savePhone) && savePhone.equals(loginPhone)) {
                ImageLoader.loadImg(this, saveAvatar, R.mipmap.user_login_no, imageAvatar);
            }
        }
        // Opens the user agreement in the policy web screen.
        btnQdLoginLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyWebActivity.openPolicyWebActivity(activity, "https://policy.example/appweb/userProtocol", "用户协议");
            }
        });
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyWebActivity.openPolicyWebActivity(activity, "https://policy.example/appweb/newPrivacyPolicy", "隐私条款");
            }
        });
        // Shows the checkbox image for the current flag, which is false on a new screen.
        if (isSelected) {
            cdImage.setImageResource(R.mipmap.user_icon_check);
        } else {
            cdImage.setImageResource(R.mipmap.user_icon_unchecked);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls UserNewModule directly.
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Watchers are attached here, after the views are bound, so the initial prefill in
        // initView is covered only if initListener runs later.
        setTextWatcher();
    }

    private void setTextWatcher() {
        edtQdLoginPhone.addTextChangedListener(phoneTextWatcher);
        edtQdLoginCode.addTextChangedListener(codeTextWatcher);
    }

    @OnClick({R2.id.back, R2.id.btn_qd_login, R2.id.btn_phone_delete, R2.id.btn_qd_login_register
            , R2.id.btn_qd_login_get_code, R2.id.btn_qd_login_wx, R2.id.btn_qd_login_qq
            , R2.id.cb_qd_ok, R2.id.btn_code_login})
    public void onViewClicked(View view) {
        // The guard drops any click that comes too soon after the previous one, including back.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.cb_qd_ok) {
            isSelected = !isSelected;
            if (isSelected) {
                cdImage.setImageResource(R.mipmap.user_icon_check);
            } else {
                cdImage.setImageResource(R.mipmap.user_icon_unchecked);
            }
            // This also enables login, but the text watchers can change btnQdLogin regardless of
            // this flag, so login() checks isSelected again.
            btnQdLogin.setEnabled(isSelected);
            btnQdLoginWx.setEnabled(isSelected);
            btnQdLoginQq.setEnabled(isSelected);
        } else if (view.getId() == R.id.btn_qd_login_get_code) {
            // The "3" request type is passed unchanged to the server call.
            sendVerCode("3");
        } else if (view.getId() == R.id.btn_qd_login) {
            login();
        } else if (view.getId() == R.id.btn_code_login) {
            finish();
        } else if (view.getId() == R.id.btn_phone_delete) {
            edtQdLoginPhone.requestFocus();
            edtQdLoginPhone.setText("");
            // An empty address loads the placeholder, which resets the avatar together with the
            // cleared phone.
            ImageLoader.loadImg(this, "", R.mipmap.user_login_no, imageAvatar);
        } else if (view.getId() == R.id.btn_qd_login_register) {
            startActivity(UserRegisterActivity.class);
        } else if (view.getId() == R.id.btn_qd_login_wx) {
            if (!isSelected) {
                ToastUtils.showShort("请勾选《便捷青岛用户协议》");
                return;
            }
            wxLogin(from);
        } else if (view.getId() == R.id.btn_qd_login_qq) {
            if (!isSelected) {
                ToastUtils.showShort("请勾选《便捷青岛用户协议》");
                return;
            }
            qqLogin(from);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is not forwarded to socialHelper.
        if (data == null) {
            return;
        }
        if (socialHelper != null) {
            socialHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    //获取验证码
    private void sendVerCode(String reqType) {
        // Checks run in order: agreement, then phone. Only after both pass does the countdown
        // start and the request go out.
        if (!isSelected) {
            ToastUtils.showShort("请勾选《便捷青岛用户协议》");
            return;
        }
        String phone = edtQdLoginPhone.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming, so " 13800000000 " passes, but a
        // 10-digit number or one with inner spaces does not.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        timeCount.start();
        btnQdLoginGetCode.setTextColor(getResources().getColor(R.color.login_blue));
        getVerifyCode(phone, reqType);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getVerifyCode(String phone, String reqType) {
        // The success callback does nothing beyond its finishing check. All user feedback comes
        // from onFailure, where code 200 shows the sent message and any other code ends the
        // countdown and shows the server message.
        UserNewModule.getInstance().getVerifyCodeQDT(phone, reqType
                , new BaseHttpObserver<BaseResBean>() {
                    @Override
                    public void onSuccess(BaseResBean entity) {
                        if (isFinishing() && isDestroyed()) {
                            return;
                        }
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (code == 200) {
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            //短信发送验证码失败时，停止计时
                            timeCount.cancel();
                            timeCount.onFinish();
                            if (!StringUtil.isEmptyStr(msg)) {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }

                });
    }

    //点击登录按钮
    private void login() {
        // The keyboard is hidden first, then the checks run: agreement, an 11-character phone, and
        // a code of at least 4 characters, which matches the watcher's length rule.
        hideKeyboard();
        if (!isSelected) {
            ToastUtils.showShort("请勾选《便捷青岛用户协议》");
            return;
        }
        String phone = edtQdLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        String code = edtQdLoginCode.getText().toString().trim();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils.showShort("请输入正确验证码");
            return;
        }
        loginByVerCode(phone, code);
    }

    private void loginByVerCode(String phone, String code) {
        if (!isSelected) {
            ToastUtils.showShort("请勾选《便捷青岛用户协议》");
            return;
        }
        // The dialog is dismissed in both callbacks once they pass the finishing check.
        LoadingDiaLogUtils.showLoadingDialog(this, "正在登录...");
        UserNewModule.getInstance().loginByVerifyCodeQDT(phone, code, new BaseHttpObserver<BaseResBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserInfo> entity) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                //登录成功的，进行收集
                UMEventUtil.onEventObject(UserCodeLoginActivity.this, "001", "登录");
                // Stores the returned user info under the entered phone, with an empty string as
                // the third argument, before moving to the main screen.
                loginSuccessSaveInfo(entity.getResult(), phone, "");
                LoadingDiaLogUtils.dismisDialog();
                //跳转到首页
                gotoMainActivity(from);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Re-checks both fields on each code edit. With an 11-character phone, code "123" keeps login
     * disabled and "1234" enables it.
     */
    TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String code = s.toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11
                    && !TextUtils.isEmpty(code) && code.length() > 3) {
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
            // The delete icon follows whether the trimmed phone is empty.
            String phone = s.toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                btnPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnPhoneDelete.setVisibility(View.GONE);
            }

            String code = edtQdLoginCode.getText().toString().trim();
            // When the phone reaches 11 characters, the saved avatar is shown if it matches and
            // focus jumps to the code field. Any other length resets to the placeholder, so a
            // non-matching 11-character phone keeps the placeholder set while it was shorter.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                if (!StringUtil.isEmptyStr(savePhone) && phone.equals(savePhone)) {
                    ImageLoader.loadImg(UserCodeLoginActivity.this, saveAvatar, R.mipmap.user_login_no, imageAvatar);
                }
                edtQdLoginCode.requestFocus();
            } else {
                ImageLoader.loadImg(UserCodeLoginActivity.this, "", R.mipmap.user_login_no, imageAvatar);
            }
            // This is the same enable rule as the code watcher, so editing either field keeps the
            // login button in sync.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11
                    && !TextUtils.isEmpty(code) && code.length() > 3) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the social login helper and ends any running countdown when the screen is
        // destroyed.
        if (socialHelper != null) {
            socialHelper.clear();
        }
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }
}
